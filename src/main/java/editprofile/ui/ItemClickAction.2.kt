/*
 * A zero-argument click callback that passes its stored item string to onClick.
 */
package editprofile.ui

class ImageClickAction(

    private val onClick: (String) -> Unit,

    private val item: String

) : Function0<Unit> {

    override fun invoke() {

        onClick(item)

    }

}
