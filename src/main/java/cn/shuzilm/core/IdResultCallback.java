package cn.shuzilm.core;

import android.os.Bundle;

/**
 * Receives the service reply, reads the ID from the bundle and passes it to the client with a tag.
 */
public class IdResultCallback extends ResultCallbackBase {

    final AIClient client;

    public IdResultCallback(AIClient aIClient) {
        this.client = aIClient;
    }

    @Override
    public void go(int i, Bundle bundle) {
        // A null bundle throws here and is caught, so nothing reaches the client in that case.
        try {
            String id = bundle.getString(AIClient.access$14200(this.client, new int[]{238, 232, 229, 239, 214, 237, 224, 214, 232, 230, 0}));
            AIClient client = this.client;
            AIClient.access$18300(client, id, AIClient.access$14200(client, AIClient.ENCODED_ID_TAG));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
