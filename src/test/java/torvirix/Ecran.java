package torvirix;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

import torvirix.stubs.ServeurSimule;
import torvirix.vues.TorviRixPanneau;

/**
 * Base des tests : un dossier utilisateur temporaire et le stand-in du service web, demarre a neuf
 * pour chaque test ; lance la fenetre comme le programme, cherche ses composants, clique et ferme
 * les dialogues modaux en lisant leur texte.
 */
public abstract class Ecran {

	private static final ExecutorService FOND = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "ecran-test");
		t.setDaemon(true);
		return t;
	});

	protected Path home;
	protected ServeurSimule service;

	@BeforeEach
	void preparer() throws Exception {
		home = Files.createTempDirectory("torvirix-home");
		System.setProperty("user.home", home.toString());
		System.setProperty("torvirix.version", Paths.get("stubs/version.txt").toUri().toString());
		service = new ServeurSimule(0);
		System.setProperty("torvirix.api", service.getUrl());
	}

	@AfterEach
	void terminer() {
		fermerTout();
		service.arreter();
	}

	/**
	 * Construit la fenetre sur un fil a part, comme main, pour que ses dialogues puissent etre
	 * fermes pendant la construction.
	 */
	public static Future<TorviRixPanneau> lancer() {
		return enFond(TorviRixPanneau::new);
	}

	public static TorviRixPanneau demarrer() throws Exception {
		TorviRixPanneau panneau = lancer().get(30, TimeUnit.SECONDS);
		attendre();
		return panneau;
	}

	/**
	 * Remplit le formulaire de connexion et clique sur Valider
	 */
	public static void connecter(TorviRixPanneau panneau, String login, String motDePasse, boolean auto) {
		surEdt(() -> {
			trouver(panneau.getDroiteContenu(), JTextField.class, f -> !(f instanceof JPasswordField)).setText(login);
			trouver(panneau.getDroiteContenu(), JPasswordField.class, f -> true).setText(motDePasse);
			trouver(panneau.getDroiteContenu(), JCheckBox.class, c -> true).setSelected(auto);
		});
		cliquer(bouton(panneau.getDroiteContenu(), "Valider"));
	}

	/**
	 * Lance le programme et se connecte avec le compte des donnees du stand-in
	 */
	public static TorviRixPanneau connecte() throws Exception {
		TorviRixPanneau panneau = demarrer();
		connecter(panneau, "demo", "demo1234", false);
		return panneau;
	}

	/**
	 * Texte du pied de page, quand il montre l'identifiant et les credits
	 */
	public static String footer(TorviRixPanneau panneau) {
		return trouver(panneau.getFooter(), JTextPane.class, t -> true).getText();
	}

	/**
	 * Textes des JTextPane et JLabel de la zone de contenu
	 */
	public static List<String> textes(TorviRixPanneau panneau) {
		List<String> textes = new ArrayList<>();
		for (JTextPane t : tous(panneau.getDroiteContenu(), JTextPane.class, t -> true)) {
			textes.add(t.getText());
		}
		for (JLabel l : tous(panneau.getDroiteContenu(), JLabel.class, l -> l.getText() != null)) {
			textes.add(l.getText());
		}
		return textes;
	}

	public static <T> Future<T> enFond(Callable<T> tache) {
		return FOND.submit(tache);
	}

	public static <T extends Component> T trouver(Container racine, Class<T> type, Predicate<T> filtre) {
		List<T> trouves = tous(racine, type, filtre);
		if (trouves.isEmpty()) {
			throw new AssertionError("Aucun " + type.getSimpleName() + " correspondant");
		}
		return trouves.get(0);
	}

	public static <T extends Component> List<T> tous(Container racine, Class<T> type, Predicate<T> filtre) {
		List<T> trouves = new ArrayList<>();
		chercher(racine, type, filtre, trouves);
		return trouves;
	}

	private static <T extends Component> void chercher(Container racine, Class<T> type, Predicate<T> filtre, List<T> trouves) {
		for (Component c : racine.getComponents()) {
			if (type.isInstance(c) && filtre.test(type.cast(c))) {
				trouves.add(type.cast(c));
			}
			if (c instanceof Container) {
				chercher((Container) c, type, filtre, trouves);
			}
		}
	}

	public static AbstractButton bouton(Container racine, String texte) {
		return trouver(racine, AbstractButton.class, b -> texte.equals(b.getText()) || texte.equals(b.getActionCommand()));
	}

	/**
	 * Clique sans attendre la fin de l'action, qui peut ouvrir un dialogue modal
	 */
	public static void cliquer(AbstractButton bouton) {
		SwingUtilities.invokeLater(bouton::doClick);
		attendre();
	}

	/**
	 * Clique sur le bouton d'une cellule (modifier, supprimer), par son editeur comme le fait un
	 * clic de souris
	 */
	public static void cliquerCellule(JTable table, int ligne, int colonne) {
		surEdt(() -> table.editCellAt(ligne, colonne));
		cliquer((AbstractButton) table.getEditorComponent());
	}

	public static JTable tableau(TorviRixPanneau panneau) {
		return trouver(panneau.getDroiteContenu(), JTable.class, t -> true);
	}

	/**
	 * Ouvre une page par son bouton du menu et la rend
	 */
	public static <T extends Component> T page(TorviRixPanneau panneau, String bouton, Class<T> type) {
		cliquer(bouton(panneau.getContentPane(), bouton));
		return trouver(panneau.getDroiteContenu(), type, p -> true);
	}

	/**
	 * Attend que la file d'evenements ait traite ce qui la precede
	 */
	public static void attendre() {
		try {
			SwingUtilities.invokeAndWait(() -> { });
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	public static void surEdt(Runnable action) {
		try {
			SwingUtilities.invokeAndWait(action);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Attend un dialogue JOptionPane, le ferme avec la valeur donnee et rend "titre | message"
	 */
	public static String fermerDialogue(Object valeur) {
		long fin = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < fin) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					List<JOptionPane> panes = tous((JDialog) w, JOptionPane.class, p -> true);
					if (!panes.isEmpty()) {
						String texte = ((JDialog) w).getTitle() + " | " + panes.get(0).getMessage();
						surEdt(() -> panes.get(0).setValue(valeur));
						attendre();
						return texte;
					}
				}
			}
			pause(50);
		}
		throw new AssertionError("Aucun dialogue");
	}

	public static String fermerDialogue() {
		return fermerDialogue(JOptionPane.OK_OPTION);
	}

	/**
	 * Aucun dialogue JOptionPane n'est ouvert
	 */
	public static boolean sansDialogue() {
		attendre();
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog && w.isShowing() && !tous((JDialog) w, JOptionPane.class, p -> true).isEmpty()) {
				return false;
			}
		}
		return true;
	}

	public static <T extends Window> T fenetre(Class<T> type, String titre) {
		long fin = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < fin) {
			for (Window w : Window.getWindows()) {
				if (type.isInstance(w) && w.isShowing() && (titre == null || titre.equals(titreDe(w)))) {
					return type.cast(w);
				}
			}
			pause(50);
		}
		throw new AssertionError("Aucune fenetre " + titre);
	}

	private static String titreDe(Window w) {
		return w instanceof java.awt.Frame ? ((java.awt.Frame) w).getTitle() : ((java.awt.Dialog) w).getTitle();
	}

	/**
	 * Ferme toutes les fenetres laissees par un test
	 */
	public static void fermerTout() {
		surEdt(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
	}

	public static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
