package com.dortefen.certify.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IdValidatorTest {

    private static Validator attach(EditText edit, Validator validator) {
        edit.addTextChangedListener(validator);
        edit.setFilters(new InputFilter[]{validator});
        return validator;
    }

    @Test
    public void anIdNumberOfTheWrongLengthIsRefusedAndOneOf18Or15IsTaken() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        Validator id = new IdValidator();
        edit.addTextChangedListener(id);
        edit.setFilters(new InputFilter[]{new IdKeyListener(), id});

        edit.setText("11010519491231002");
        assertFalse(id.isValid());

        edit.setText("1101051949123100-a");
        assertEquals("1101051949123100", id.getValue());
        assertFalse(id.isValid());

        edit.setText("11010519491231002X");
        assertTrue(id.isValid());
        assertEquals("11010519491231002X", id.getValue());

        edit.setText("110105491231002");
        assertTrue(id.isValid());
    }

    @Test
    public void aPhoneNumberIsSpacedStartsWithOneAndCountsOnlyAtElevenDigitsOrEmpty() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        Validator phone = attach(edit, new PhoneValidator());

        edit.setText("");
        assertTrue(phone.isValid());

        edit.setText("8381234567");
        assertFalse(phone.isValid());

        edit.setText("83812345678");
        assertEquals("13812345678", phone.getValue());
        assertTrue(phone.isValid());

        edit.append("9");
        assertEquals("13812345678", phone.getValue());
    }
}
