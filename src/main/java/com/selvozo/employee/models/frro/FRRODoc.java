package com.selvozo.employee.models.frro;

/**
 * A document type of a request type; its document_name is the key the booking sends the
 * document under.
 */
public class FRRODoc extends FRRODocuments {
}
