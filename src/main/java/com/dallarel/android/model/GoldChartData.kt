/*
 * Immutable chart point holding x and y floats and a nullable date.
 */
package com.dallarel.android.model

import java.util.Date

class GoldChartData(val valueX: Float,
                    val valueY: Float,
                    val date: Date?)
