package com.dallarel.android.model.telsarix;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * Unknown JSON keys are skipped instead of failing deserialization. The three timestamps are Date
 * here, unlike the String timestamps in TelsaRixModel.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AgroAttributeModel implements Serializable {
    @JsonProperty("id")
    public String id;

    @JsonProperty("item_id")
    public String itemId;

    @JsonProperty("attribute_id")
    public String attributeId;

    @JsonProperty("created_by")
    public String createdBy;

    @JsonProperty("updated_by")
    public String updatedBy;

    @JsonProperty("created_at")
    public Date createdAt;

    @JsonProperty("updated_at")
    public Date updatedAt;

    @JsonProperty("deleted_by")
    public String deletedBy;

    @JsonProperty("deleted_at")
    public Date deletedAt;
}
