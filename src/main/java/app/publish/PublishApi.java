package app.publish;

import com.britenor.video.publish.response.CommentResponse;

import d.k.a.f.model.AuditInfo;
import d.k.a.f.model.AuthStatusInfo;
import d.k.a.f.model.CommentInfo;
import d.k.a.f.model.LiveCounts;
import d.k.a.f.model.LiveNoticeInfo;
import d.k.a.f.model.LiveRoomInfo;
import d.k.a.f.model.LiveStatistics;
import d.k.a.f.model.NoticeInfo;
import d.k.a.f.model.PhotoInfo;
import d.k.a.f.model.StatusInfo;

import app.oss.upload.UploadInfo;

import net.ellazo.wrap.ApiClient;
import net.ellazo.wrap.ApiResponse;
import net.ellazo.wrap.FollowResult;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import java.util.Map;

/**
 * Each method returns an Observable of ApiResponse. Some Java parameter names differ from the keys sent:
 * fetchComments sends id as "objectId", addComment sends expParams as "extParams", and
 * publishUpload sends fileBucket as "bucket". The keys, not the parameter names, must match the
 * server. videoType and tagId are Strings, while subBiz and screenType are ints. submitAudit sends
 * the real name, identity number and phone as plain field values, and several calls return
 * FollowResult whatever their purpose.
 */
public interface PublishApi {
    /**
     * One shared client is created when the interface is first loaded, and callers use service
     * rather than building their own.
     */
    PublishApi service= ApiClient.create(PublishApi.class);

    /**
     * 获取上传凭证
     * @return
     */
    @POST("/rest/p/upload/token")
    Observable<ApiResponse<UploadInfo>> getUploadToken();

    /**
     * 上传发布
     * @param caption
     * @param fileBucket
     * @param fileKey
     * @param videoType
     * @param tagId
     * @return
     */
    @FormUrlEncoded
    @POST("/rest/p/upload/publish")
    Observable<ApiResponse<PhotoInfo>> publishUpload(@Field("caption") String caption,
                                                   @Field("bucket") String fileBucket,
                                                   @Field("fileKey") String fileKey,
                                                   @Field("videoType") String videoType,
                                                   @Field("tagId") String tagId);
    /**
     * 直播总结
     * @param liveStreamId
     * @return
     */
    @FormUrlEncoded
    @POST("/rest/p/live/summary")
    Observable<ApiResponse<LiveCounts>> getLiveSummary(@Field("liveStreamId") String liveStreamId);

    /**
     * 查看状态
     * @param liveStreamId
     * @return
     */
    @FormUrlEncoded
    @POST("/rest/p/live/status")
    Observable<ApiResponse<StatusInfo>> getLiveStatus(@Field("liveStreamId") String liveStreamId);

    /**
     * 直播预告封面上传
     * @param params
     * @param body
     * @return
     */
    @Multipart
    @POST("/rest/p/live/notice")
    Observable<ApiResponse<LiveNoticeInfo>> uploadNotice(@PartMap Map<String,RequestBody> params,@Part MultipartBody.Part body);

    /**
     * 获取预告封面
     * @return
     */
    @POST("/rest/p/live/notice/latest")
    Observable<ApiResponse<NoticeInfo>> getLatestNotice();

    /**
     * 停止推流
     * @return
     */
    @FormUrlEncoded
    @POST("/rest/p/live/stopPush")
    Observable<ApiResponse<LiveStatistics>> stopPush(@Field("authorId") String authorId, @Field("liveStreamId") String liveStreamId);

    /**
     * 开始推流
     * @return
     */
    @FormUrlEncoded
    @POST("/rest/p/live/startPush")
    Observable<ApiResponse<LiveRoomInfo>> startPush(@Field("authorId") String authorId, @Field("liveNoticeId") String liveNoticeId, @Field("screenType") int screenType);

    /**
     * 直播实名认证检测
     * @return
     */
    @POST("/rest/p/live/authStatus")
    Observable<ApiResponse<AuthStatusInfo>> getLiveAuthStatus();

    /** 上传身份证预签名
     * @return
     */
    @POST("/rest/p/user/idCardUploadToken")
    Observable<ApiResponse<UploadInfo>> getIdCardUploadToken();

    /**
     * 提交审核
     * @param realName 真实姓名
     * @param identityNo 身份证号码
     * @param phone 手机号
     * @param identityPhoto 身份证照片
     * @param identityPhotoBucket 身份证照片的bucket
     * @return
     */
    @FormUrlEncoded
    @POST("/rest/p/user/audit")
    Observable<ApiResponse<FollowResult>> submitAudit(
            @Field("realName") String realName,
            @Field("identityNo") String identityNo,
            @Field("phone") String phone,
            @Field("identityPhoto") String identityPhoto,
            @Field("identityPhotoBucket") String identityPhotoBucket
    );

    /**
     * 获取审核信息
     * @return
     */
    @POST("/rest/p/user/audit/info")
    Observable<ApiResponse<AuditInfo>> getAuditInfo();

    /**
     * 获取所有评论
     * @param subBiz
     * @param id
     * @param pcursor
     * @return
     */
    @FormUrlEncoded
    @POST("/rest/p/comment/list")
    Observable<ApiResponse<CommentResponse>> fetchComments(@Field("subBiz") int subBiz, @Field("objectId") String id, @Field("pcursor") String pcursor );

    /**
     * 评论
     * @param subBiz
     * @param objectId
     * @param replyToCommentId
     */
    @FormUrlEncoded
    @POST("/rest/p/comment/add")
    Observable<ApiResponse<CommentInfo>> addComment(@Field("subBiz") int subBiz,
                                                @Field("objectId") String objectId,
                                                @Field("content") String content,
                                                @Field("replyToCommentId") String replyToCommentId,
                                                @Field("extParams") String expParams,
                                                @Field("ztExtParams") String ztExtParams);

    /**
     * 取消预告
     * @param liveNoticeId
     * @return
     */
    @FormUrlEncoded
    @POST("/rest/p/live/notice/cancel")
    Observable<ApiResponse<FollowResult>> cancelLiveNotice(@Field("liveNoticeId")String liveNoticeId);
}
