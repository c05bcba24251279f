package app.money.core.base.data.event;

public class ShareSuccessEvent {
}
