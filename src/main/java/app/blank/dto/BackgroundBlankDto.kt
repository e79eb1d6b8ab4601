package app.blank.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/** The background of a blank: its layers, each kept as the JSON object it came as. */
data class BackgroundBlankDto(

    @SerializedName("layers")
    val layers: List<JsonObject>?,
)
