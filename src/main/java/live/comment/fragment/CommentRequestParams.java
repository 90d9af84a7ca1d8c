/*
 * Plain holder for the sub-business id and target object id that select which comments to load.
 */
package live.comment.fragment;

public class CommentRequestParams {

    public int subBiz;
    public String objectId;

    public CommentRequestParams() {
    }

}
