/*
 * Builds the MessageApi service once and hands it out. HOST serves both online and test base URLs,
 * and fastjson is the only converter.
 */
package tech.cylavik.com.message_center.network;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Converter;
import retrofit2.converter.fastjson.FastJsonConverterFactory;
import tech.cylavik.component.network.BaseRequest;

/**
 * Retrofit holder of the message center service.
 */
public class MessageRequest extends BaseRequest {

    /**
     * Address of the message service, online and test alike.
     */
    public static final String HOST = "https://message.example";

    private final MessageApi mMessageService;

    /**
     * The service is created here, after the superclass constructor has run, and the same instance
     * is reused for every later call.
     */
    public MessageRequest() {
        super();
        mMessageService = createService(MessageApi.class);
    }

    public MessageApi getMessageService() {
        return mMessageService;
    }

    @Override
    protected String getOnlineBaseUrl() {
        return HOST;
    }

    @Override
    protected String getTestBaseUrl() {
        return HOST;
    }

    /**
     * Returns a new list on each call. With fastjson as the only converter, bodies are decoded
     * straight into the typed envelopes.
     */
    @Override
    protected List<Converter.Factory> getConverterFactory() {
        List<Converter.Factory> factories = new ArrayList<>();
        factories.add(FastJsonConverterFactory.create());
        return factories;
    }
}
