/*
 * Supplies the candidate host list and a fixed default server URL to the ApiClient base. When
 * onTimeSynced receives a string that differs from the stored server URL, it saves that string and
 * rebuilds the API services. The inherited listener is notified whether or not anything changed.
 */
package app.trade;

import app.net.api2.ApiServices;
import app.net.client.ApiClient;
import app.setup.storage.ServerUrlStore;

public class ApiHostConfig extends ApiClient {
    public ApiHostConfig(CompleteListener listener) {
        super(listener);
    }

    @Override
    public void onTimeSynced(String time) {
        if(!time.equals(ServerUrlStore.getInstance().getServerUrl())){
            ServerUrlStore.getInstance().setServerUrl(time);
            ApiServices.refreshApiServices();
        }
        if(listener!=null)
            listener.onComplete();
    }

    @Override
    public String[] getUrls() {
        return ServerUrls.hosts;
    }

    @Override
    public String getServerUrl() {
        return "https://app.primary-host.example";
    }

}
