/*
 * Wraps the inflated login layout, rooted in a RelativeLayout, and exposes its sixteen required
 * descendant views. These are three buttons, a checkbox, an autocomplete field, an EditText, a
 * PasswordComponent, five text views, a plain View and three RelativeLayout containers. Both
 * inflate methods pass the tree to bind, the only caller of the private constructor, so an
 * instance exists only when all sixteen were found. Both login_edit_senha and login_edit_senha_v2
 * are required, so a layout that drops either one makes bind throw.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.torrovio.segurado.R;
import com.torrovio.segurado.ui.components.password.PasswordComponent;

public final class FragmentLoginBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button loginBtnAcessar;

    @NonNull
    public final Button loginBtnBiometryOnAcessar;

    @NonNull
    public final Button loginBtnCadastrar;

    @NonNull
    public final AppCompatCheckBox loginCheckboxDados;

    @NonNull
    public final AutoCompleteTextView loginEditEmailcpf;

    @NonNull
    public final EditText loginEditSenha;

    /**
     * Typed as PasswordComponent, so the view under login_edit_senha_v2 must be that class or a
     * subclass; another class there throws ClassCastException during bind.
     */
    @NonNull
    public final PasswordComponent loginEditSenhaV2;

    @NonNull
    public final TextView loginLblAcesso;

    @NonNull
    public final TextView loginLblEsqueceuSenha;

    @NonNull
    public final TextView loginTextVersion;

    /**
     * Declared as plain View, so any view class under login_view is accepted and its lookup can
     * fail only by being absent.
     */
    @NonNull
    public final View loginView;

    @NonNull
    public final RelativeLayout loginViewImageTop;

    @NonNull
    public final RelativeLayout loginViewTitle;

    @NonNull
    public final RelativeLayout recaptcha;

    @NonNull
    public final TextView titleRecaptchaPrivacy;

    @NonNull
    public final TextView titleRecaptchaTerms;

    /**
     * Private, so instances come only from bind after every lookup has succeeded.
     */
    private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button loginBtnAcessar,
            @NonNull Button loginBtnBiometryOnAcessar, @NonNull Button loginBtnCadastrar,
            @NonNull AppCompatCheckBox loginCheckboxDados,
            @NonNull AutoCompleteTextView loginEditEmailcpf,
            @NonNull EditText loginEditSenha, @NonNull PasswordComponent loginEditSenhaV2,
            @NonNull TextView loginLblAcesso, @NonNull TextView loginLblEsqueceuSenha,
            @NonNull TextView loginTextVersion, @NonNull View loginView,
            @NonNull RelativeLayout loginViewImageTop, @NonNull RelativeLayout loginViewTitle,
            @NonNull RelativeLayout recaptcha, @NonNull TextView titleRecaptchaPrivacy,
            @NonNull TextView titleRecaptchaTerms) {
        this.rootView = rootView;
        this.loginBtnAcessar = loginBtnAcessar;
        this.loginBtnBiometryOnAcessar = loginBtnBiometryOnAcessar;
        this.loginBtnCadastrar = loginBtnCadastrar;
        this.loginCheckboxDados = loginCheckboxDados;
        this.loginEditEmailcpf = loginEditEmailcpf;
        this.loginEditSenha = loginEditSenha;
        this.loginEditSenhaV2 = loginEditSenhaV2;
        this.loginLblAcesso = loginLblAcesso;
        this.loginLblEsqueceuSenha = loginLblEsqueceuSenha;
        this.loginTextVersion = loginTextVersion;
        this.loginView = loginView;
        this.loginViewImageTop = loginViewImageTop;
        this.loginViewTitle = loginViewTitle;
        this.recaptcha = recaptcha;
        this.titleRecaptchaPrivacy = titleRecaptchaPrivacy;
        this.titleRecaptchaTerms = titleRecaptchaTerms;
    }

    /**
     * Returns the same RelativeLayout as getRoot, typed as a plain View.
     */
    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attaching. The caller must add the returned root to a
     * container, and the root's layout_ attributes get no parent to build layout parameters from.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent only supplies layout parameters, because the inflater is told not to attach;
     * addView does the attaching when asked. With attachToParent true, a null parent makes addView
     * throw NullPointerException.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks from login_btn_acessar to title_recaptcha_terms in a fixed order, searching the root
     * and its descendants. If recaptcha and both recaptcha title views are missing, the message
     * names recaptcha, because it is checked first among the three. Each result is cast to its
     * declared type, so a wrong view class under a checked id throws ClassCastException rather
     * than the missing-view error.
     */
    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.login_btn_acessar;
            Button loginBtnAcessar = rootView.findViewById(id);
            if (loginBtnAcessar == null) {
                break missingId;
            }

            id = R.id.login_btn_biometry_on_acessar;
            Button loginBtnBiometryOnAcessar = rootView.findViewById(id);
            if (loginBtnBiometryOnAcessar == null) {
                break missingId;
            }

            id = R.id.login_btn_cadastrar;
            Button loginBtnCadastrar = rootView.findViewById(id);
            if (loginBtnCadastrar == null) {
                break missingId;
            }

            id = R.id.login_checkbox_dados;
            AppCompatCheckBox loginCheckboxDados = rootView.findViewById(id);
            if (loginCheckboxDados == null) {
                break missingId;
            }

            id = R.id.login_edit_emailcpf;
            AutoCompleteTextView loginEditEmailcpf = rootView.findViewById(id);
            if (loginEditEmailcpf == null) {
                break missingId;
            }

            id = R.id.login_edit_senha;
            EditText loginEditSenha = rootView.findViewById(id);
            if (loginEditSenha == null) {
                break missingId;
            }

            id = R.id.login_edit_senha_v2;
            PasswordComponent loginEditSenhaV2 = rootView.findViewById(id);
            if (loginEditSenhaV2 == null) {
                break missingId;
            }

            id = R.id.login_lbl_acesso;
            TextView loginLblAcesso = rootView.findViewById(id);
            if (loginLblAcesso == null) {
                break missingId;
            }

            id = R.id.login_lbl_esqueceu_senha;
            TextView loginLblEsqueceuSenha = rootView.findViewById(id);
            if (loginLblEsqueceuSenha == null) {
                break missingId;
            }

            id = R.id.login_text_version;
            TextView loginTextVersion = rootView.findViewById(id);
            if (loginTextVersion == null) {
                break missingId;
            }

            id = R.id.login_view;
            View loginView = rootView.findViewById(id);
            if (loginView == null) {
                break missingId;
            }

            id = R.id.login_view_image_top;
            RelativeLayout loginViewImageTop = rootView.findViewById(id);
            if (loginViewImageTop == null) {
                break missingId;
            }

            id = R.id.login_view_title;
            RelativeLayout loginViewTitle = rootView.findViewById(id);
            if (loginViewTitle == null) {
                break missingId;
            }

            id = R.id.recaptcha;
            RelativeLayout recaptcha = rootView.findViewById(id);
            if (recaptcha == null) {
                break missingId;
            }

            id = R.id.title_recaptcha_privacy;
            TextView titleRecaptchaPrivacy = rootView.findViewById(id);
            if (titleRecaptchaPrivacy == null) {
                break missingId;
            }

            id = R.id.title_recaptcha_terms;
            TextView titleRecaptchaTerms = rootView.findViewById(id);
            if (titleRecaptchaTerms == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after all sixteen lookups succeed, so a root
            // of another class fails here with ClassCastException.
            return new FragmentLoginBinding((RelativeLayout) rootView, loginBtnAcessar,
                    loginBtnBiometryOnAcessar, loginBtnCadastrar, loginCheckboxDados,
                    loginEditEmailcpf, loginEditSenha, loginEditSenhaV2, loginLblAcesso,
                    loginLblEsqueceuSenha, loginTextVersion, loginView, loginViewImageTop,
                    loginViewTitle, recaptcha, titleRecaptchaPrivacy, titleRecaptchaTerms);
        }
        // getResourceName maps the numeric id back to its package:type/entry name, so the message
        // names the absent view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
