package torvirix.vues;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static torvirix.Ecran.bouton;
import static torvirix.Ecran.trouver;

import java.util.concurrent.TimeUnit;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import torvirix.Ecran;
import torvirix.utils.BoutonMenu;

class DemarrageTest {

	@AfterEach
	void fermer() {
		Ecran.fermerTout();
	}

	@Test
	void sansAutologinLaFenetreMontreLeFormulaireDeConnexion() throws Exception {
		Ecran.preparer();
		TorviRixPanneau panneau = Ecran.lancer().get(30, TimeUnit.SECONDS);
		Ecran.attendre();

		assertEquals("Connexion - TorviRix", panneau.getTitle());
		assertFalse(panneau.isResizable());
		assertEquals("connexion", panneau.getPageCourante());
		trouver(panneau.getContentPane(), BoutonMenu.class, b -> b.getText().equals("Connexion"));
		trouver(panneau.getDroiteContenu(), JTextField.class, f -> !(f instanceof JPasswordField));
		trouver(panneau.getDroiteContenu(), JPasswordField.class, f -> true);
		assertEquals("login", bouton(panneau.getDroiteContenu(), "Valider").getActionCommand());
	}
}
