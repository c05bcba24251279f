/*
 * Declares an empty public class whose only member is the implicit no-argument constructor.
 */
package app.ui.adapter;

public class PlaceholderView {

}
