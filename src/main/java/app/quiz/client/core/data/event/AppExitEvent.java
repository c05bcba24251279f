package app.quiz.client.core.data.event;

/**
 * 退出应用事件（MainActivity 发出，App 接收）
 */
public class AppExitEvent {
}
