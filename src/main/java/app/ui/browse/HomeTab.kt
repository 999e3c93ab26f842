/*
 * BottomNavigationBar draws these through values(), and each one needs a label in tabLabel.
 */
package app.ui.browse

/** The tabs of the home screen's bottom bar, in the bar's order. */
enum class HomeTab {
    HOME,
    DISCOVER,
    SQUARE,
    MESSAGE,
    MINE
}
