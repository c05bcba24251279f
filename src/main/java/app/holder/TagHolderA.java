/*
 * Class with no fields or methods, so an instance carries nothing but its type.
 */
package app.holder;

public class TagHolderA {
}
