/*
 * Copies the generated R.layout ids of the publishing and live push screens into public constants,
 * so classes of this package can inflate them without importing the app's R. Nothing here computes
 * a value; each constant equals the R.layout field of the same name.
 */
package app.publish;

import com.britenor.video.R;

/**
 * Aliases of the R.layout values of the publishing and live-push screens. The numbers come from the
 * resource build; keep each name identical to its layout file.
 */
public final class LayoutRes {
    /**
     * Each name repeats its R.layout field exactly, so renaming a layout file means editing both
     * sides of the matching line here.
     */
    public static final int britenor_clipping_video_item_view = R.layout.britenor_clipping_video_item_view;
    public static final int britenor_cover_tab_item_layout = R.layout.britenor_cover_tab_item_layout;
    public static final int britenor_identify_image_change_popup_layout = R.layout.britenor_identify_image_change_popup_layout;
    public static final int britenor_publish_container_layout = R.layout.britenor_publish_container_layout;
    public static final int britenor_publish_identify_layout = R.layout.britenor_publish_identify_layout;
    public static final int britenor_publish_identify_vertify_layout = R.layout.britenor_publish_identify_vertify_layout;
    public static final int britenor_publish_people_cover_layout = R.layout.britenor_publish_people_cover_layout;
    /**
     * Callers pass these ints to an inflater or setContentView. A layout removed from resources
     * makes this class fail to compile rather than fail at run time.
     */
    public static final int britenor_publish_preview_layout = R.layout.britenor_publish_preview_layout;
    public static final int britenor_publish_record_cover_layout = R.layout.britenor_publish_record_cover_layout;
    public static final int britenor_publish_upload_layout = R.layout.britenor_publish_upload_layout;
    public static final int britenor_record_progress_view = R.layout.britenor_record_progress_view;
    public static final int britenor_tab_layout = R.layout.britenor_tab_layout;
    public static final int britenor_upload_popup_layout = R.layout.britenor_upload_popup_layout;
    public static final int britenor_video_clipping_layout = R.layout.britenor_video_clipping_layout;
    /**
     * Also aliased in app.res.LayoutIds; both constants read the same R field, so either gives the
     * same id.
     */
    public static final int britenor_empty_comment_layout = R.layout.britenor_empty_comment_layout;
    public static final int britenor_item_layout = R.layout.britenor_item_layout;
    public static final int britenor_live_comment_holder_view = R.layout.britenor_live_comment_holder_view;
    public static final int britenor_live_push_comment_fragment = R.layout.britenor_live_push_comment_fragment;
    public static final int britenor_live_push_comment_input_layout = R.layout.britenor_live_push_comment_input_layout;
    public static final int britenor_live_push_comment_popup_layout = R.layout.britenor_live_push_comment_popup_layout;
    /**
     * The live push constants that start here follow the publishing ones. Their order has no
     * effect, so new entries can go anywhere.
     */
    public static final int britenor_live_push_comment_room_fragment = R.layout.britenor_live_push_comment_room_fragment;
    public static final int britenor_live_push_layout = R.layout.britenor_live_push_layout;
    public static final int britenor_live_push_normal_comment_popup_layout = R.layout.britenor_live_push_normal_comment_popup_layout;
    public static final int britenor_publish_live_cover_layout = R.layout.britenor_publish_live_cover_layout;
    public static final int britenor_publish_rotation_dialog_layout = R.layout.britenor_publish_rotation_dialog_layout;
    /**
     * Also aliased in app.res.LayoutIds from the same R field.
     */
    public static final int input_emotion_default_layout = R.layout.input_emotion_default_layout;
    public static final int britenor_push_activity_image_look = R.layout.britenor_push_activity_image_look;
}
