package otc.trade.view;

import io.rong.imlib.model.Message;

import app.rx.observer.BaseContract;

/**
 * Order chat: loads the order and hooks the chat's send path. None of the view interfaces names it.
 */
public interface OrderEvaluatePresenter extends BaseContract {

    void loadOrderDetails(String id);

    void setPeerName(String peerName);

    void installSendListener(String status);

    void insertLocalizedMessage(Message message, String rcToken);
}
