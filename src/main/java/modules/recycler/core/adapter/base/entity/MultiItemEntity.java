package modules.recycler.core.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
