/*
 * Gives Jackson the concrete JobDetail type as a token for ObjectMapper.readValue when parsing job
 * details.
 */
package com.dallarel.android.view.drone.job.detail

import com.fasterxml.jackson.core.type.TypeReference
import com.dallarel.core.data.entity.drone.JobDetail

class JobDetailTypeReference : TypeReference<JobDetail>()
