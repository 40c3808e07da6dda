package torvirix.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Verifie au lancement si une version plus recente est publiee ; l'adresse du texte qui la nomme
 * vient de la propriete systeme torvirix.version. Sans reponse, rien n'est affiche.
 */
public class CheckVersion {

	private static final String URL_VERSION = "http://www.texto-service.example/version.txt";

	public CheckVersion() {
		String derniere = lireVersion();

		if (derniere != null && estPlusRecente(derniere, Constantes.VERSION_CURRENT)) {
			TorviRixMessages.messageValidation("Une nouvelle version de " + Constantes.WINDOWS_NAME
					+ " est disponible : la version " + derniere + " (vous utilisez la version "
					+ Constantes.VERSION_CURRENT + ").", "Nouvelle version");
		}
	}

	/**
	 * @return la premiere ligne du texte publie, null sans reponse
	 */
	private String lireVersion() {
		try {
			URLConnection connexion = new URL(System.getProperty("torvirix.version", URL_VERSION)).openConnection();
			connexion.setConnectTimeout(5000);
			connexion.setReadTimeout(5000);
			try (BufferedReader reader = new BufferedReader(
					new InputStreamReader(connexion.getInputStream(), StandardCharsets.UTF_8))) {
				String ligne = reader.readLine();
				return ligne == null ? null : ligne.trim();
			}
		} catch (Exception e) {
			System.out.println("CheckVersion - Version introuvable : " + e.getMessage());
			return null;
		}
	}

	/**
	 * Compare les numeros separes par des points, "1.10" etant plus recent que "1.9"
	 */
	private boolean estPlusRecente(String publiee, String courante) {
		String[] a = publiee.split("\\.");
		String[] b = courante.split("\\.");
		try {
			for (int i = 0; i < Math.max(a.length, b.length); i++) {
				int x = i < a.length ? Integer.parseInt(a[i]) : 0;
				int y = i < b.length ? Integer.parseInt(b[i]) : 0;
				if (x != y) return x > y;
			}
		} catch (NumberFormatException e) {
			return false;
		}
		return false;
	}
}
