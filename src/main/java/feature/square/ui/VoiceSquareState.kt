/*
 * Lists the two tabs that the post screen switches between.
 */
package feature.square.ui

/** The two tabs of the post screen: a voice post, or a text post with images or a video. */
enum class VoiceSquareState {
    VOICE,
    IMAGE_TEXT
}
