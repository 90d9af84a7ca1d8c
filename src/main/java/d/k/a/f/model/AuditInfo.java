/*
 * Gson model for a response holding an "audit" object with an integer status and a phone string.
 */
package d.k.a.f.model;

import com.google.gson.annotations.SerializedName;

public class AuditInfo {

    @SerializedName("audit")
    public AuditDetail audit;

    public class AuditDetail {

        @SerializedName("status")
        public int status;
        @SerializedName("phone")
        public String phone;

    }
}
