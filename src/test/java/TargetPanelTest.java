/*
 * Tests that TargetPanel's update button stores the parsed field value, and that unparsable text
 * throws and keeps the old value.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.awt.event.ActionEvent;

import org.junit.jupiter.api.Test;

/**
 * PD's Update parsing, through its one subclass.
 */
class TargetPanelTest {

	@Test
	void updateParsesTheFieldAndKeepsTheOldValueOnBadText() {
		Trans_State state = new Trans_State();
		TargetPanel p = new TargetPanel("Target", new String[] { "SWR" }, new String[] { "" }, state);
		// The field starts at the default target of 1.2.
		assertEquals("1.2", p.text1[0].getText());
		p.text1[0].setText("1.5");
		p.b1.dispatchEvent(new ActionEvent(p.b1, ActionEvent.ACTION_PERFORMED, ""));
		assertEquals(1.5, p.getValue(0));
		p.text1[0].setText("abc");
		// Called directly so the NumberFormatException reaches assertThrows.
		assertThrows(NumberFormatException.class,
				() -> p.actionPerformed(new ActionEvent(p.b1, ActionEvent.ACTION_PERFORMED, "")));
		assertEquals(1.5, p.getValue(0));
	}
}
