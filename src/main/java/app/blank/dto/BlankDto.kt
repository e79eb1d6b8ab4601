/*
 * Gson maps JSON into two kinds of blank, a modal window and a snackbar, each with a "$type"
 * string and a content block holding a background and elements. Elements stay raw JsonObject
 * values, so reading their fields is left to whatever uses the content. Snackbar content also
 * carries a position built from gravity and margin.
 */
package app.blank.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Sealed, so a when over BlankDto can cover ModalWindowBlankDto and SnackBarBlankDto without an
 * else branch.
 */
sealed class BlankDto {

    data class ModalWindowBlankDto(

        @SerializedName("content")
        val content: ContentBlankDto?,

        @SerializedName("\$type")
        val type: String?,

    ) : BlankDto() {

        data class ContentBlankDto(

            @SerializedName("background")
            val background: BackgroundBlankDto?,

            @SerializedName("elements")
            val elements: List<JsonObject>?,
        )

    }

    data class SnackBarBlankDto(

        @SerializedName("content")
        val content: ContentBlankDto?,

        @SerializedName("\$type")
        val type: String?,

        ) : BlankDto() {

        data class ContentBlankDto(

            @SerializedName("background")
            val background: BackgroundBlankDto?,

            @SerializedName("elements")
            var elements: List<JsonObject>?,

            @SerializedName("position")
            val position: PositionBlankDto,

            ) {

            data class PositionBlankDto(

                @SerializedName("gravity")
                val gravity: GravityBlankDto?,

                @SerializedName("margin")
                val margin: MarginBlankDto,
            ) {

                data class GravityBlankDto(

                    @SerializedName("horizontal")
                    val horizontal: String?,

                    @SerializedName("vertical")
                    val vertical: String?,
                )

                /**
                 * Each side is a nullable Double; kind is a free string this class never checks.
                 */
                data class MarginBlankDto(

                    @SerializedName("bottom")
                    val bottom: Double?,

                    @SerializedName("kind")
                    val kind: String?,

                    @SerializedName("left")
                    val left: Double?,

                    @SerializedName("right")
                    var right: Double?,

                    @SerializedName("top")
                    val top: Double?,

                    )


            }
        }
    }
}
