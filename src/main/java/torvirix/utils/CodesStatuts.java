package torvirix.utils;

/**
 * Codes de statut des sms envoyes, et leur texte.
 */
public enum CodesStatuts {

	EN_ATTENTE(0, "En attente"),
	ENVOYE(1, "Envoyé"),
	RECU(2, "Reçu"),
	ECHEC(3, "Échec"),
	INCONNU(-1, "Inconnu");

	private int code;
	private String text;

	private CodesStatuts(int code, String text) {
		this.code = code;
		this.text = text;
	}

	/**
	 * @return le statut du code donne, INCONNU pour un code absent de la liste
	 */
	public static CodesStatuts valueOf(int code) {
		for (CodesStatuts statut : values()) {
			if (statut.code == code) return statut;
		}
		return INCONNU;
	}

	public String getText() {
		return text;
	}
}
