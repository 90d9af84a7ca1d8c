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

import e.a.e_2;

import f.c0;
import f.h0;

import i.k0.b_2;
import i.k0.d_2;
import i.k0.j;
import i.k0.m;
import i.k0.o;
import i.k0.p;

import java.util.Map;

/**
 * Each method returns an e_2 of ApiResponse. Some Java parameter names differ from the keys sent:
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
    @m("/rest/p/upload/token")
    e_2<ApiResponse<UploadInfo>> getUploadToken();

    /**
     * 上传发布
     * @param caption
     * @param fileBucket
     * @param fileKey
     * @param videoType
     * @param tagId
     * @return
     */
    @d_2
    @m("/rest/p/upload/publish")
    e_2<ApiResponse<PhotoInfo>> publishUpload(@b_2("caption") String caption,
                                                   @b_2("bucket") String fileBucket,
                                                   @b_2("fileKey") String fileKey,
                                                   @b_2("videoType") String videoType,
                                                   @b_2("tagId") String tagId);
    /**
     * 直播总结
     * @param liveStreamId
     * @return
     */
    @d_2
    @m("/rest/p/live/summary")
    e_2<ApiResponse<LiveCounts>> getLiveSummary(@b_2("liveStreamId") String liveStreamId);

    /**
     * 查看状态
     * @param liveStreamId
     * @return
     */
    @d_2
    @m("/rest/p/live/status")
    e_2<ApiResponse<StatusInfo>> getLiveStatus(@b_2("liveStreamId") String liveStreamId);

    /**
     * 直播预告封面上传
     * @param params
     * @param body
     * @return
     */
    @j
    @m("/rest/p/live/notice")
    e_2<ApiResponse<LiveNoticeInfo>> uploadNotice(@p Map<String,h0> params,@o c0.b_2 body);

    /**
     * 获取预告封面
     * @return
     */
    @m("/rest/p/live/notice/latest")
    e_2<ApiResponse<NoticeInfo>> getLatestNotice();

    /**
     * 停止推流
     * @return
     */
    @d_2
    @m("/rest/p/live/stopPush")
    e_2<ApiResponse<LiveStatistics>> stopPush(@b_2("authorId") String authorId, @b_2("liveStreamId") String liveStreamId);

    /**
     * 开始推流
     * @return
     */
    @d_2
    @m("/rest/p/live/startPush")
    e_2<ApiResponse<LiveRoomInfo>> startPush(@b_2("authorId") String authorId, @b_2("liveNoticeId") String liveNoticeId, @b_2("screenType") int screenType);

    /**
     * 直播实名认证检测
     * @return
     */
    @m("/rest/p/live/authStatus")
    e_2<ApiResponse<AuthStatusInfo>> getLiveAuthStatus();

    /** 上传身份证预签名
     * @return
     */
    @m("/rest/p/user/idCardUploadToken")
    e_2<ApiResponse<UploadInfo>> getIdCardUploadToken();

    /**
     * 提交审核
     * @param realName 真实姓名
     * @param identityNo 身份证号码
     * @param phone 手机号
     * @param identityPhoto 身份证照片
     * @param identityPhotoBucket 身份证照片的bucket
     * @return
     */
    @d_2
    @m("/rest/p/user/audit")
    e_2<ApiResponse<FollowResult>> submitAudit(
            @b_2("realName") String realName,
            @b_2("identityNo") String identityNo,
            @b_2("phone") String phone,
            @b_2("identityPhoto") String identityPhoto,
            @b_2("identityPhotoBucket") String identityPhotoBucket
    );

    /**
     * 获取审核信息
     * @return
     */
    @m("/rest/p/user/audit/info")
    e_2<ApiResponse<AuditInfo>> getAuditInfo();

    /**
     * 获取所有评论
     * @param subBiz
     * @param id
     * @param pcursor
     * @return
     */
    @d_2
    @m("/rest/p/comment/list")
    e_2<ApiResponse<CommentResponse>> fetchComments(@b_2("subBiz") int subBiz, @b_2("objectId") String id, @b_2("pcursor") String pcursor );

    /**
     * 评论
     * @param subBiz
     * @param objectId
     * @param replyToCommentId
     */
    @d_2
    @m("/rest/p/comment/add")
    e_2<ApiResponse<CommentInfo>> addComment(@b_2("subBiz") int subBiz,
                                                @b_2("objectId") String objectId,
                                                @b_2("content") String content,
                                                @b_2("replyToCommentId") String replyToCommentId,
                                                @b_2("extParams") String expParams,
                                                @b_2("ztExtParams") String ztExtParams);

    /**
     * 取消预告
     * @param liveNoticeId
     * @return
     */
    @d_2
    @m("/rest/p/live/notice/cancel")
    e_2<ApiResponse<FollowResult>> cancelLiveNotice(@b_2("liveNoticeId")String liveNoticeId);
}
