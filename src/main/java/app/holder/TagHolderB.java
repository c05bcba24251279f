/*
 * Another class with no fields or methods, distinct from TagHolderA only by its type.
 */
package app.holder;

public class TagHolderB {
}
