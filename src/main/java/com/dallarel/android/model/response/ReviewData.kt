package com.dallarel.android.model.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** The data of WithdrawReviewResponse; the app reads only the response's status. */
@JsonIgnoreProperties(ignoreUnknown = true)
class ReviewData
