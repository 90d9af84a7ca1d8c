// Stand-in for the Weibo SDK's WeiboMultiMessage (the SDK is not served): what one share posts.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject textObject;
}
