/*
 * Exercises row reuse in ConfirmAnswerAdapter. One ViewHolder is bound to an answer holding saved
 * text and then rebound to an answer with none. The test checks that the box is cleared and that
 * text typed afterwards reaches only the model currently bound. The first model keeping "saved"
 * shows that input after the rebind is not written back to it.
 */
package com.torsavex.cylavik.bl.content.rtc.confirmcar;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import com.torsavex.awesome.common.adapter.ViewHolder;
import com.torsavex.cylavik.bl.content.rtc.databinding.RtcRoomConfirmAnswerItemBinding;
import com.torsavex.cylavik.bl.content.rtc.model.ConfirmAnswerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ConfirmAnswerAdapterTest {

    /**
     * A row bound to one answer and then reused for another shows an empty box, and typing
     * there fills only the answer now shown.
     */
    @Test
    public void reusedRowWritesOnlyTheAnswerShown() {
        Application app = RuntimeEnvironment.getApplication();
        ConfirmAnswerAdapter adapter = new ConfirmAnswerAdapter(app, false);
        ConfirmAnswerModel first = answer("saved");
        ConfirmAnswerModel second = answer(null);

        adapter.setData(Collections.singletonList(first));
        // The same holder serves both binds, as a RecyclerView reuses a row, and a FrameLayout
        // acts as the parent for inflation.
        ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        // Replacing the data and binding position 0 again makes the same row show the second
        // answer.
        adapter.setData(Collections.singletonList(second));
        adapter.onBindViewHolder(holder, 0);

        RtcRoomConfirmAnswerItemBinding binding = holder.getBinding();
        assertEquals("", binding.etContent.getText().toString());
        binding.etContent.setText("new");
        assertEquals("saved", first.inputText);
        assertEquals("new", second.inputText);
    }

    private static ConfirmAnswerModel answer(String inputText) {
        ConfirmAnswerModel model = new ConfirmAnswerModel();
        model.maxLength = 50;
        model.hasContent = true;
        model.inputText = inputText;
        return model;
    }
}
