/*
 * Gson model that maps the JSON id field to recordId, kept as a string.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

public class RecordId {
    @SerializedName("id")
    public String recordId;
}
