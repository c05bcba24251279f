/*
 * Empty marker interface: implementing it adds no methods, only a type.
 */
package modules.recycler.core.adapter.base.entity;

public interface ExpandableItem {
}
