/*
 * Checks the window shown on a start with no autologin file: title, fixed size, the login page,
 * the PageAccueil placed directly in the right content panel, the "Connexion" menu button and the
 * login form.
 */
package torvirix.vues;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import torvirix.Ecran;
import torvirix.utils.BoutonMenu;

class DemarrageTest extends Ecran {

	@Test
	void sansAutologinLaFenetreMontreLeFormulaireDeConnexion() throws Exception {
		TorviRixPanneau panneau = demarrer();

		assertEquals("Connexion - TorviRix", panneau.getTitle());
		assertFalse(panneau.isResizable());
		assertEquals("connexion", panneau.getPageCourante());
		assertEquals(panneau.getDroiteContenu(), trouver(panneau.getContentPane(), PageAccueil.class, p -> true).getParent());
		trouver(panneau.getContentPane(), BoutonMenu.class, b -> b.getText().equals("Connexion"));
		// JPasswordField extends JTextField, so the filter excludes it to match the username field
		// only.
		trouver(panneau.getDroiteContenu(), JTextField.class, f -> !(f instanceof JPasswordField));
		trouver(panneau.getDroiteContenu(), JPasswordField.class, f -> true);
		// Valider must carry the action command "login".
		assertEquals("login", bouton(panneau.getDroiteContenu(), "Valider").getActionCommand());
	}
}
