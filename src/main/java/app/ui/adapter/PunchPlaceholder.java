/*
 * Defines a public class with no fields or methods, only the default constructor.
 */
package app.ui.adapter;

public class PunchPlaceholder {

}
