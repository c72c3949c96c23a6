/*
 * Checks the consent role of the holder: setting purpose values, writing them as a consent string,
 * parsing strings back, and mapping source codes and status characters to values. The string is a
 * '1' header followed by one code character per ConsentPurpose, in enum order. Any malformed
 * string parses to the same text as a fresh holder.
 */
package app.core;

import static org.junit.Assert.*;

import consent.ConsentPurpose;
import consent.ConsentStatus;
import consent.ConsentValue;

import java.util.EnumMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    @Test
    public void consentStringRoundTrips() {
        TaggedHolder holder = new TaggedHolder(28);
        holder.setConsentValue(ConsentPurpose.AD_STORAGE, ConsentValue.MANIFEST);
        // Source code -30 maps to TCF, so ANALYTICS_STORAGE is written as 't'.
        holder.setConsentFromCode(ConsentPurpose.ANALYTICS_STORAGE, -30);
        String text = holder.toString();
        // The header '1', then 'm' for AD_STORAGE and 't' for ANALYTICS_STORAGE, gives "1mt".
        assertEquals("1" + ConsentValue.MANIFEST.code + ConsentValue.TCF.code, text);
        // Parsing the written string and writing it again must give back the same text.
        assertEquals(text, TaggedHolder.parseConsentString(text).toString());
    }

    @Test
    public void sourceCodesFollowTheTable() {
        // Pairs each code with the value it must set: both 0 and -20 give API, and 7, which is
        // outside the table, gives UNSET.
        int[] codes = {-30, -20, 0, -10, 30, 7};
        ConsentValue[] expected = {ConsentValue.TCF, ConsentValue.API, ConsentValue.API, ConsentValue.MANIFEST, ConsentValue.INITIALIZATION, ConsentValue.UNSET};
        TaggedHolder holder = new TaggedHolder(28);
        for (int i = 0; i < codes.length; i++) {
            holder.setConsentFromCode(ConsentPurpose.AD_STORAGE, codes[i]);
            // Reads the holder's value as the purpose map directly; each loop pass overwrites
            // AD_STORAGE, so only the current code counts.
            assertEquals("code " + codes[i], expected[i], ((EnumMap) holder.value).get(ConsentPurpose.AD_STORAGE));
        }
    }

    @Test
    public void badConsentStringsComeBackUnset() {
        // A fresh holder's string is the expected result for every bad input below.
        String unset = new TaggedHolder(28).toString();
        char api = ConsentValue.API.code;
        // Empty, a wrong header, one code short, and unknown code characters
        for (String text : new String[] {"", "0" + api + api, "1" + api, "1??"}) {
            assertEquals(text, unset, TaggedHolder.parseConsentString(text).toString());
        }
    }

    @Test
    public void statusComesFromExactlyOneCharacter() {
        assertEquals(ConsentStatus.GRANTED, TaggedHolder.fromCharCode("1").value);
        assertEquals(ConsentStatus.UNINITIALIZED, TaggedHolder.fromCharCode("").value);
        // Two characters are rejected as a whole instead of being read by their first character,
        // so "10" does not give GRANTED.
        assertEquals(ConsentStatus.UNINITIALIZED, TaggedHolder.fromCharCode("10").value);
    }
}
