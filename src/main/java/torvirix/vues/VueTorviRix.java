/*
 * Abstract JPanel base that adds nothing beyond a serialization id.
 */
package torvirix.vues;

import javax.swing.JPanel;

public abstract class VueTorviRix extends JPanel {
	
	private static final long serialVersionUID = -2555683958990208446L;

}
