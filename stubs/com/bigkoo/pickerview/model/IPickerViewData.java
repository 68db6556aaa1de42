// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview, not served by Maven Central): an
// option that supplies its own label.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
