package torvirix.stubs;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

/**
 * Stand-in du service web SMS : un serveur SOAP Axis (SimpleAxisServer, fournisseur RPC) sur la
 * boucle locale, deploye depuis serveur.wsdd, son etat recharge depuis donnees.properties.
 */
public class ServeurSimule {

	public static final String CHEMIN = "/axis/services/torvirixServicePort";

	private SimpleAxisServer serveur;
	private int port;

	/**
	 * Demarre le serveur sur le port donne (0 : un port libre), avec les donnees de depart
	 */
	public ServeurSimule(int port) throws Exception {
		Properties donnees = new Properties();
		try (Reader reader = new InputStreamReader(
				ServeurSimule.class.getResourceAsStream("/donnees.properties"), StandardCharsets.UTF_8)) {
			donnees.load(reader);
		}
		ServiceSimule.charger(donnees);

		ServerSocket socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		this.port = socket.getLocalPort();
		serveur = new SimpleAxisServer();
		serveur.setMyConfig(new FileProvider(ServeurSimule.class.getResourceAsStream("serveur.wsdd")));
		serveur.setServerSocket(socket);
		serveur.start(true);
	}

	public String getUrl() {
		return "http://127.0.0.1:" + port + CHEMIN;
	}

	public void arreter() {
		serveur.stop();
	}

	/**
	 * Lance le stand-in a la main : port en argument, 8089 par defaut
	 */
	public static void main(String[] args) throws Exception {
		ServeurSimule simule = new ServeurSimule(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
		System.out.println("Stand-in du service SMS : " + simule.getUrl());
		Thread.currentThread().join();
	}
}
