/*
 * Tests the line model directly. Each test sets loads on a fresh Trans_State, calls compute, then
 * reads Gammain, SWR and the V, I, Z and Gamma functions of the position d. The helper sets ZL
 * together with its inverse YL before compute.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The line model: worked values (Z0 50, Zt 100 at d1 = 0, Vg 1, Zg 50) and the rules
 * they rest on.
 */
class Trans_StateTest {

	private static Trans_State load(double r, double x) {
		Trans_State s = new Trans_State();
		s.ZL = new Complex(r, x);
		s.YL = new Complex(1, 0).Divide(s.ZL);
		s.compute();
		return s;
	}

	@Test
	void matchedLoadGivesSwrOneAndDoublesTheVoltageAtTheLoad() {
		// 100²/200 = 50 Ω matches Z0, so nothing reflects.
		Trans_State s = load(200, 0);
		assertEquals(0, s.Gammain.Magnitude(), 1e-12);
		assertEquals(1, s.SWR(), 1e-12);
		// With Zg = Z0 the matched line carries Vg/2. Equal power gives |V(0)|²/200 = 0.25/50, so
		// |V(0)| = 1.
		assertEquals(0.5, s.V(1.5).Magnitude(), 1e-12);
		assertEquals(0.5, s.V(0.3).Magnitude(), 1e-12);
		assertEquals(1.0, s.V(0).Magnitude(), 1e-12);
	}

	@Test
	void mismatchAndFrequencyChangeRaiseTheSwr() {
		Trans_State s = load(100, 0);
		// Zin = 100²/100 = 100 Ω, so Γ = 50/150 = 1/3 and SWR = (4/3)/(2/3) = 2.
		assertEquals(1/3.0, s.Gammain.Magnitude(), 1e-12);
		assertEquals(2, s.SWR(), 1e-12);

		s = load(200, 0);
		// Doubling the frequency makes the quarter wave a half wave, so Zin = 200 Ω, |Γ| = 0.6 and
		// SWR = 4.
		s.frequency = 2*s.frequency_ref;
		s.compute();
		assertEquals(0.6, s.Gammain.Magnitude(), 1e-12);
		assertEquals(4, s.SWR(), 1e-9);
	}

	@Test
	void generatorEndVoltageDividesVgBetweenZinAndZg() {
		Trans_State s = load(30, -70);
		Complex zin = s.Z(s.lineLength);
		Complex expected = s.generator.getVg().Times(zin).Divide(zin.Plus(s.generator.getZg()));
		assertEquals(expected.Real(), s.V(s.lineLength).Real(), 1e-12);
		assertEquals(expected.Imaginary(), s.V(s.lineLength).Imaginary(), 1e-12);
	}

	@Test
	void shuntOfZ0OnAMatchedLineGivesAThirdAtEveryPlace() {
		// A matched line is 50 Ω everywhere, so a 50 Ω shunt at any of places 1 to 10 gives 25 Ω
		// and |Γ| = 1/3.
		for(int place = 1; place<=10; place++) {
			Trans_State s = load(50, 0);
			s.ZIMP[1] = 50;
			s.ShuntPlace = place;
			s.compute();
			assertEquals(1/3.0, s.Gammain.Magnitude(), 1e-12, "place " + place);
		}
	}

	@Test
	void voltageIsContinuousAcrossTransformerEndsAndShunt() {
		Trans_State s = load(30, 40);
		s.stub.setPosition(0.4);
		s.ShuntPlace = 3;
		s.ZS = new Complex(20, -35);
		s.compute();
		double e = 1e-9;
		// 0.4 and 0.65 are the transformer ends, and 0.5 is where place 3 sits.
		for(double p : new double[] { 0.4, 0.65, 0.5 }) {
			assertEquals(s.V(p - e).Real(), s.V(p).Real(), 1e-6);
			assertEquals(s.V(p - e).Imaginary(), s.V(p).Imaginary(), 1e-6);
		}
		// the shunt takes V / ZS from the line current
		Complex drawn = s.I(0.5).Minus(s.I(0.5 - e));
		Complex expected = s.V(0.5).Divide(s.ZS);
		assertEquals(expected.Real(), drawn.Real(), 1e-6);
		assertEquals(expected.Imaginary(), drawn.Imaginary(), 1e-6);
	}

	@Test
	void shuntEnteredAsAdmittanceUsesYs() {
		Trans_State s = load(50, 0);
		s.ZIMP[1] = 50;
		s.ShuntPlace = 4;
		s.is_Shunt_Ztype = false;
		// ZS is set far off so that the 1/3 result can only come from YS.
		s.ZS = new Complex(1e9, 0);
		s.YS = new Complex(0.02, 0);
		s.compute();
		assertEquals(1/3.0, s.Gammain.Magnitude(), 1e-12);
	}

	@Test
	void loadReactanceScalesWithFrequency() {
		Trans_State s = load(50, 50);
		s.stub.setPosition(0.5);
		s.frequency = 2*s.frequency_ref;
		s.compute();
		// An inductive +j50 doubles with frequency, while the capacitive -j50 below halves.
		assertEquals(50, s.Z(0).Real(), 1e-9);
		assertEquals(100, s.Z(0).Imaginary(), 1e-9);

		s = load(50, -50);
		s.stub.setPosition(0.5);
		s.frequency = 2*s.frequency_ref;
		s.compute();
		assertEquals(50, s.Z(0).Real(), 1e-9);
		assertEquals(-25, s.Z(0).Imaginary(), 1e-9);
	}

	@Test
	void openShortAndReactiveLoadsStayFinite() {
		Trans_State open = new Trans_State();
		open.is_Load_Ztype = false;
		open.YL = new Complex(0, 0);
		// YL = 0 gives an infinite ZL, as dividing by zero does in Complex.
		open.ZL = new Complex(1, 0).Divide(open.YL);
		open.compute();
		assertEquals(1, open.Gamma(0).Real(), 1e-12);
		assertEquals(open.ZIMP[0], open.ZBoundHigh);

		Trans_State capacitorAtDc = load(0, -80);
		// A capacitor at zero frequency has infinite reactance, which is an open circuit.
		capacitorAtDc.frequency = 0;
		capacitorAtDc.compute();

		for(Trans_State s : new Trans_State[] { open, load(0, 0), load(0, 30), capacitorAtDc }) {
			assertEquals(1, s.Gammain.Magnitude(), 1e-9);
			assertTrue(Double.isInfinite(s.SWR()));
			// 1001 samples from 0 to lineLength must all be finite and not NaN.
			for(int i = 0; i<=1000; i++) {
				double d = i*s.lineLength/1000;
				for(Complex c : new Complex[] { s.V(d), s.I(d), s.Gamma(d) }) {
					assertFalse(Double.isNaN(c.Real()) || Double.isNaN(c.Imaginary()), "d = " + d);
					assertFalse(Double.isInfinite(c.Magnitude()), "d = " + d);
				}
			}
		}
	}

	@Test
	void derivedGeometry() {
		Trans_State s = load(300, 0);
		s.epsilon_r = 4;
		s.stub.setPosition(0.7);
		s.compute();
		// 1.5 wavelengths at 1 GHz with √4 = 2 gives 1.5·c/(1e9·2) meters.
		assertEquals(1.5*299792458/(1e9*2), s.lineLength_meters, 1e-6);
		assertEquals(300, s.ZBoundHigh, 1e-12);
		assertEquals(0.7, s.locations[0]);
		assertEquals(0.95, s.locations[1], 1e-12);
		// Places 1 to 8 sit at p·1.5/9, stored from the top index down.
		for(int p = 1; p<=8; p++) assertEquals(p*1.5/9, s.locations[10 - p], 1e-12);
	}
}
