/*
 * Tests ScaleSample's factory and validator. create derives a receipt id from the source id and
 * time. validate either rejects the whole sample or drops only its body composition, depending on
 * which value is out of range.
 */
package io.github.drasalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ScaleSampleTest {
    @Test
    public void sourceIdsGiveStableReceiptIdsAndOwnSamplesAreRefused() {
        ScaleSample sample = ScaleSample.create("scale-1", 1_000, 3_600, 70, 20, 14, 30);
        assertEquals(ScaleSample.receiptId("scale-1", 1_000), sample.id());
        // The receipt id is 33 characters long and changes when the time moves by one.
        assertEquals(33, sample.id().length());
        assertFalse(sample.id().equals(ScaleSample.receiptId("scale-1", 1_001)));
        // The module's own source id is refused, and so is a blank source.
        assertNull(ScaleSample.create("drasalia.galaxywatch", 1_000, 0, 70, 20, 14, 30));
        assertNull(ScaleSample.create(" ", 1_000, 0, 70, 20, 14, 30));
    }

    @Test
    public void validationDropsOutOfRangeParts() {
        String id = ScaleSample.receiptId("scale-1", 1_000);
        assertNull(ScaleSample.validate(id, 1_000, 15 * 3600, 70, 20, 14, 30));
        assertNull(ScaleSample.validate(id, 1_000, 0, 501, 20, 14, 30));
        assertNull(ScaleSample.validate(id.toUpperCase(), 1_000, 0, 70, 20, 14, 30));
        // Out-of-range composition values or NaN keep the sample but drop its composition, while
        // zeros still count as composition.
        ScaleSample sample = ScaleSample.validate(id, 1_000, 0, 70, 61, 71, Double.NaN);
        assertFalse(sample.hasComposition());
        assertTrue(ScaleSample.validate(id, 1_000, 0, 70, 0, 2, 0).hasComposition());
        assertFalse(ScaleSample.validate(id, 1_000, 0, 70, 20, 14, 30).weightOnly().hasComposition());
    }
}
