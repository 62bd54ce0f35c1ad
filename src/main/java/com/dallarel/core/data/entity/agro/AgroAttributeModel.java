/*
 * Holds one record linking an item to an attribute, filled from JSON by Jackson: its own id, the
 * item and attribute ids, and when and by whom it was created, updated and deleted. JSON
 * properties without a matching field are skipped instead of failing deserialization.
 */
package com.dallarel.core.data.entity.agro;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AgroAttributeModel implements Serializable {

    @JsonProperty("id")
    public String id;

    @JsonProperty("item_id")
    public String itemId;

    @JsonProperty("attribute_id")
    public String attributeId;

    @JsonProperty("created_at")
    public Date createdAt;

    @JsonProperty("created_by")
    public String createdBy;

    @JsonProperty("updated_at")
    public Date updatedAt;

    @JsonProperty("updated_by")
    public String updatedBy;

    @JsonProperty("deleted_at")
    public Date deletedAt;

    @JsonProperty("deleted_by")
    public String deletedBy;
}
