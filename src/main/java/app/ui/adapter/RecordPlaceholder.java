package app.ui.adapter;

/**
 * Empty class with no fields, methods or declared constructor.
 */
public class RecordPlaceholder {

}
