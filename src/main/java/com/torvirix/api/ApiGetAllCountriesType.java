package com.torvirix.api;

/**
 * Type ApiGetAllCountriesType du service SOAP, rendu par apiGetAllCountries ; aucun appelant n'en lit
 * de membre.
 */
public class ApiGetAllCountriesType implements java.io.Serializable {

    public ApiGetAllCountriesType() {
    }
}
