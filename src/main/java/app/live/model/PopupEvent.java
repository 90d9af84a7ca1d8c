package app.live.model;

import android.app.Activity;

/**
 * What the share popup shares. The screens that open it (AccountRouter.onPopupEvent) fill it in;
 * the share targets and the report entry read it. type: "1" work, "2" live, "3" user, "4" topic.
 */
public class PopupEvent {
    public Activity activity;
    public String title;
    public String description;
    public String imageUrl;
    // The shared link.
    public String shareUrl;
    // The author; the report entry is left out when this is the signed-in user.
    public String userId;
    // The shared object, which is also what a report names, with its type.
    public String id;
    public String type;

    public PopupEvent(Activity activity) {
        this.activity = activity;
    }

    public String getAuthorId() {
        return userId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final PopupEvent event = new PopupEvent(null);

        public Builder activity(Activity activity) {
            event.activity = activity;
            return this;
        }

        public Builder liveId(String liveId) {
            event.id = liveId;
            return this;
        }

        public Builder userId(String userId) {
            event.userId = userId;
            return this;
        }

        public Builder caption(String caption) {
            event.title = caption;
            return this;
        }

        public Builder description(String description) {
            event.description = description;
            return this;
        }

        public Builder imageUrl(String imageUrl) {
            event.imageUrl = imageUrl;
            return this;
        }

        public Builder url(String url) {
            event.shareUrl = url;
            return this;
        }

        public Builder type(String type) {
            event.type = type;
            return this;
        }

        public PopupEvent build() {
            return event;
        }
    }
}
