/*
 * Gives Jackson the concrete Rating type as a token for ObjectMapper.readValue when parsing a
 * job's rating.
 */
package com.dallarel.android.view.drone.job.detail

import com.fasterxml.jackson.core.type.TypeReference
import com.dallarel.core.data.entity.drone.Rating

class RatingTypeReference : TypeReference<Rating>()
