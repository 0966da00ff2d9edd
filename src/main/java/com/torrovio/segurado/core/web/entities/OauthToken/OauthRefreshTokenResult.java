/*
 * Maps the refresh-token reply, whose messages sit under RespostaAtualizarToken and then Mensagem.
 * Two readings of the first message are offered: its numeric error code, and whether its text
 * marks the token as rejected.
 */
package com.torrovio.segurado.core.web.entities.OauthToken;

import com.google.gson.annotations.SerializedName;

import java.util.Iterator;
import java.util.List;

public class OauthRefreshTokenResult {

    @SerializedName("RespostaAtualizarToken")
    public Resposta result;

    public Integer getError() {
        // Reads index 0, so this needs the reply to hold at least one message.
        Mensagem mensagem = result.mensagens.get(0);
        return mensagem.error;
    }

    // Only the first message is checked
    public boolean getMessage() {
        // Returns true only when that message's text contains one of the two fixed phrases. An
        // empty message list gives false.
        boolean invalid = false;
        Iterator<Mensagem> iterator = result.mensagens.iterator();
        if (iterator.hasNext()) {
            Mensagem mensagem = iterator.next();
            if (mensagem.message.contains("n\u00e3o autorizado") ||
                    mensagem.message.contains("N\u00e3o existe token")) {
                invalid = true;
            }
        }
        return invalid;
    }

    public class Resposta {
        @SerializedName("Mensagem")
        public List<Mensagem> mensagens;
    }

    public class Mensagem {
        @SerializedName("errorCode")
        private Integer error;
        @SerializedName("errorMessage")
        private String message;

        public String geMessage() {
            return message;
        }

        public Integer getError() {
            return error;
        }
    }
}
