/*
 * Hosts the app's side drawer menu and swaps the main content fragment according to menu picks,
 * login state and the "hdi_drive_term" intent extra. loadData runs initMainScreen, which wires the
 * drawer toggle, fills the menu header, picks the first screen and starts two 100 ms timers: one
 * for an update check and one that loads the policy list for a logged-in user. That list starts a
 * chain of calls: policy list, then a token, then details for the first remaining policy. Glass
 * coverage shows the autoglass menu group; otherwise that policy is dropped and the chain repeats.
 * The fields policyListTask and policyListResult carry the chain across its callbacks.
 */
package com.torrovio.segurado.ui.activities.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.navigation.NavigationView;
import com.torrovio.segurado.R;
import com.torrovio.segurado.app.HDIApplication;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.PolicyCallback;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.ServicePolicyDetails;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.Retorno;
import com.torrovio.segurado.core.api.service.gcp.insurance.policy.model.SeguradoApoliceDTOResp;
import com.torrovio.segurado.core.api.service.gcp.tokengcp.ServiceTokenGCP;
import com.torrovio.segurado.core.api.service.gcp.tokengcp.TokenCallback;
import com.torrovio.segurado.core.web.entities.insurancepolicy.InsurancePolicyListRequest;
import com.torrovio.segurado.core.web.entities.insurancepolicy.InsurancePolicyListResult;
import com.torrovio.segurado.core.web.entities.pendingregistration.PendingRegistrationResult;
import com.torrovio.segurado.core.web.generic.MessageCallback;
import com.torrovio.segurado.core.web.generic.OauthTokenService;
import com.torrovio.segurado.ui.activities.hdidrive.HDIDriveTutorialActivity;
import com.torrovio.segurado.ui.fragments.DoubleTapMapList.garnoto.GarnoToFragment;
import com.torrovio.segurado.ui.fragments.DoubleTapMapList.servicestation.ServiceStationFragment;
import com.torrovio.segurado.ui.fragments.autoglass.AutoglassWebviewFragment;
import com.torrovio.segurado.ui.fragments.cards.CardsFragment;
import com.torrovio.segurado.ui.fragments.financial.FinancialFragment;
import com.torrovio.segurado.ui.fragments.hdidrive.HDIDriveFragment;
import com.torrovio.segurado.ui.fragments.home.HomeFragment;
import com.torrovio.segurado.ui.fragments.homeinspection.HomeInspectionFragment;
import com.torrovio.segurado.ui.fragments.hoursAssistance.HoursAssistanceFragment;
import com.torrovio.segurado.ui.fragments.insuranceEdit.InsuranceEditFragment;
import com.torrovio.segurado.ui.fragments.insurancepolicy.InsurancePolicyListFragment;
import com.torrovio.segurado.ui.fragments.login.LoginFragment;
import com.torrovio.segurado.ui.fragments.manuals.ManualsFragment;
import com.torrovio.segurado.ui.fragments.notifications.NotificationsFragment;
import com.torrovio.segurado.ui.fragments.phones.PhonesFragment;
import com.torrovio.segurado.ui.fragments.profile.ProfileFragment;
import com.torrovio.segurado.ui.fragments.terms.AcceptTermsFragment;
import com.torrovio.segurado.ui.fragments.terms.TermsMenuFragment;
import com.torrovio.segurado.ui.fragments.vehicularaccident.VehicularAccidentMenuFragment;
import com.torrovio.segurado.utils.general.Auth;
import com.torrovio.segurado.utils.general.FormHelper;
import com.torrovio.segurado.utils.general.SessionPreferences;
import com.torrovio.segurado.utils.general.FieldParser;
import com.torrovio.segurado.utils.general.AppConfig;
import com.torrovio.segurado.utils.general.TabletUtils;
import com.torrovio.segurado.utils.general.KeyboardUtils;
import com.torrovio.segurado.utils.general.DialogHelper;
import com.torrovio.segurado.utils.general.NavigationHistory;
import com.torrovio.segurado.utils.general.AppUpdateManager;
import com.torrovio.segurado.utils.general.BadgeHelper;
import com.torrovio.segurado.utils.general.PendingRegistrationLoader;
import com.torrovio.segurado.utils.general.BitmapUtils;
import com.torrovio.segurado.utils.general.PhoneCaller;
import com.torrovio.segurado.utils.general.IntegrityChecker;
import com.torrovio.segurado.utils.general.analytics.AnalyticsLogger;
import com.torrovio.segurado.utils.general.analytics.ParametersEnum;
import cn.pedant.SweetAlert.SweetAlertDialog;

import db.dao.VehicularAccidentDao;
import db.dao.HomeInspectionDao;
import db.dao.NavigationDao;
import app.web.postform.InsurancePolicyListRequest2;
import ui.base.BaseActivity;
import br.mobile.app.ui.fragments.listeners.PermissionResultListener;
import app.mobile.core.ui.fragments.partners.semparar.SemPararFragment;
import com.androidquery.AQuery;
import com.androidquery.AbstractAQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * MainActivity - Activity principal da aplicação
 * 
 * Responsável pela navegação principal através de um drawer lateral (menu hamburger).
 * Gerencia:
 * - Navegação entre as principais seções do app
 * - Autenticação do usuário (login/logout)
 * - Exibição do header com informações do usuário
 * - Badge de notificações
 * - Histórico de navegação
 * - Verificação de atualizações
 * 
 * Fragments gerenciados:
 * - HomeFragment
 * - LoginFragment / ProfileFragment
 * - HoursAssistanceFragment
 * - InsurancePolicyListFragment
 * - FinancialFragment
 * - CardsFragment
 * - E outros fragments de serviços
 */
public class MainActivity extends BaseActivity implements PendingRegistrationLoader.ResultListener {

	/**
	 * Handler para resultado da chamada de lista de apólices
	 */
	private final Handler responsePolicyList = new Handler(new MessageCallback() {
		@Override
		public void onMessageResult(Message msg) {
			// Runs through this Handler, which loadPolicyList passes to the policy list request;
			// the outcome is read from policyListTask, not from msg.
			handlePolicyResult();
		}
	});

	/**
	 * Details for the policy at index 0 of policyListResult, stored by requestPolicyDetails just
	 * before handlePolicyData reads it.
	 */
	private SeguradoApoliceDTOResp policyDetails;
	@BindView(R.id.main_drawerlayout) DrawerLayout drawerLayout;
	private ActionBarDrawerToggle drawerToggle;
	@BindView(R.id.nav_view) NavigationView navView;
	/**
	 * Receives onRequestPermissionsResult. Each menu or title navigation resets it to null, and it
	 * is set only for the map-list, drive and accept-terms fragments.
	 */
	private PermissionResultListener currentFragment;
	private boolean checked = false;
	private boolean initialized = false;
	/**
	 * Created in setupListeners; the menu listener needs it set before any item is picked.
	 */
	private NavigationHistory menuTracker;
	/**
	 * Copied from the intent extra in initMainScreen; when true, showHomeOrDrive goes to the Drive
	 * section instead of Home or Login.
	 */
	private boolean hdiDriveTerm;
	private SessionPreferences driveTermsManager;
	/**
	 * Assigned at the end of initMainScreen and used by the timers, loadPolicyList and
	 * onOptionsItemSelected.
	 */
	private MainActivity activity;
	private String pendingMessage;
	/**
	 * The policy list request whose progress dialog each end of the chain dismisses, and onDestroy
	 * dismisses as well.
	 */
	private InsurancePolicyListRequest2 policyListTask;
	/**
	 * Policies still to check; each one without glass coverage is removed from the front.
	 */
	private InsurancePolicyListResult policyListResult;

	/**
	 * Agenda a verificação de atualização do app
	 * */
	private void scheduleUpdateCheck() {
		// Total and interval are both 100 ms, so onFinish runs once about 100 ms later, after
		// initMainScreen has returned and activity has been assigned.
		new CountDownTimer(100, 100) {
			@Override
			public void onTick(long l) {}

			@Override
			public void onFinish() {
				if (AppConfig.updateCheckEnabled) {
					new AppUpdateManager(activity).checkForUpdate();
				}
			}
		}.start();
	}

	/**
	 * Tratamento dos dados ao retornar do segundo web service
	 * Se tiver vidros, exibe o menu de autoglass
	 * Se não tiver vidros, remove a apólice consultada e consulta a próxima
	 */
	private void handlePolicyData() {
		// Reached only after requestPolicyDetails stored a non-null response for data[0].
		policyListTask.dismissProgress();
		// Only the first Retorno entry is read. True shows the autoglass menu group and ends the
		// loop; false, or no entry, moves on to the next policy.
		if (!policyDetails.getDadosSaida().getRetorno().isEmpty()
				&& policyDetails.getDadosSaida().getRetorno().get(0).getFlg_vidros()) {
			policyListTask.dismissProgress();
			navView.getMenu().setGroupVisible(R.id.gp_autoglass, true);
		} else {
			// Drops the policy just checked so data[0] becomes the next one. For example, three
			// policies with no glass on the first leave two, and requestToken repeats the token
			// and details calls for the new data[0].
			policyListResult.response.data = removePolicyItem(policyListResult.response.data, 0);

			// An empty list ends the chain with the group still hidden.
			if (policyListResult.response.data.length == 0) {
				policyListTask.dismissProgress();
			} else {
				requestToken();
			}
		}
	}

	/**
	 * Tratamento dos dados ao retornar do web service
	 * Resgata o número das apólices e solicita uma nova chamada para verificar
	 * se oferece o serviço
	 * Caso haja erro ou não haja apólices, apenas fecha o progresso
	 */
	private void handlePolicyResult() {
		// An error message takes priority over any result.
		if (policyListTask.getErrorMessage() != null) {
			policyListTask.dismissProgress();
		} else {
			// A null result is handled like an empty list: the progress is closed and the chain
			// stops.
			if (policyListTask.getResult() != null) {
				// Kept in a field because requestToken, requestPolicyDetails and handlePolicyData
				// all read and shrink it later.
				policyListResult = policyListTask.getResult();
				if (policyListResult.response.data.length > 0) {
					requestToken();
				} else {
					policyListTask.dismissProgress();
				}
			}else{
				policyListTask.dismissProgress();
			}
		}

	}

	/**
	 * Combines the token from the token service with the stored session token and CPF/CNPJ, plus
	 * the item and number of data[0]. requestToken only calls this while the list is non-empty.
	 */
	private void requestPolicyDetails( String token) {
		Auth preferences = new Auth(MainActivity.this);

		PolicyCallback callback = new PolicyCallback() {
			@Override
			public void onPolicyResponse(SeguradoApoliceDTOResp response) {
				// A null response ends the chain with the progress closed.
				if (response == null) {
					policyListTask.dismissProgress();
					return;
				}
				Log.d("policy response main:", response.toString());
				// The field must be set before handlePolicyData, which reads it rather than taking
				// a parameter.
				policyDetails =response;
				handlePolicyData();
			}

			@Override
			public void onPolicyError(Object error) {
				Log.d("policy response error:", error.toString());
				policyListTask.dismissProgress();
			}
		};

		ServicePolicyDetails service = new ServicePolicyDetails();
		service.getPolicyDetails(callback,
				token,
				preferences.getToken(),
				preferences.getCpfCnpj(),
				policyListResult.response.data[0].policyItem,
				policyListResult.response.data[0].policyNumber);
	}


	/**
	 * Solicita o PendingRegistration para atualização de dados cadastrais
	 */
	private void checkAppVersion() {
		// Despite its name, this requests the pending registration data. The answer arrives in
		// onResult, because this activity is also the loader's ResultListener.
		if(isLoggedIn()){
			Auth preferences = new Auth(this);
			String user = preferences.getCpfCnpj();
			// Only the user's CPF/CNPJ is filled; the other four string arguments are empty.
			PendingRegistrationLoader loader = new PendingRegistrationLoader(this, this, "", "", user, "", "");
			loader.start();
		}

	}

	/**
	 * Verifica do usuário está logado
	 * @return	Retorna "true"|"false"
	 */
	private boolean isLoggedIn() {
		// A new Auth is read on each call, so callers see the login state at the moment they ask.
		Auth preferences = new Auth(getApplicationContext());
		return preferences.isLoggedIn();
	}

	/**
	 * Evento de click ao clicar no avarar (login)
	 */
	private View.OnClickListener avatarClickListener = this::onAvatarClicked;

	/**
	 *  Caso estiver logado, carrega o profile >>> senão o login
	 * @param view view clicada
	 */
	private void onAvatarClicked(View view) {
		// Logged in opens the profile, otherwise the login screen; the drawer is closed afterwards
		// if it is still open.
		if (isLoggedIn()) {
			replaceMainFragment(new ProfileFragment());
		}else{
			showLoginFragment();
		}
		if(drawerLayout.isDrawerOpen(navView)){
			drawerLayout.closeDrawer(GravityCompat.START);
		}
	}

	/**
	 * Tratamento do Menu
	 */
	private NavigationView.OnNavigationItemSelectedListener navigationListener = new NavigationView.OnNavigationItemSelectedListener() {
		@SuppressWarnings("StatementWithEmptyBody")
		@Override
		public boolean onNavigationItemSelected(MenuItem item) {
			// Handle navigation view item clicks here.
			currentFragment = null;
			// Items routed through showProtectedFragment fall back to LoginFragment when logged
			// out, while the replaceMainFragment cases open either way. The map-list fragments are
			// kept in currentFragment so they receive permission results.
			switch (item.getItemId()) {
				case R.id.menu_home:
					replaceMainFragment(new HomeFragment());
					break;
				case R.id.menu_cards:
					showProtectedFragment(new CardsFragment());
					break;

				case R.id.menu_service_station:
					ServiceStationFragment serviceStationFragment = new ServiceStationFragment();
					currentFragment = serviceStationFragment;
					replaceMainFragment(serviceStationFragment);
					break;

				case R.id.menu_mechanical_offices:
					GarnoToFragment garnoToFragment = new GarnoToFragment();
					currentFragment = garnoToFragment;
					replaceMainFragment(garnoToFragment);
					break;

				case R.id.menu_notifications:
					showProtectedFragment(new NotificationsFragment());
					break;

				case R.id.menu_autoglass:
					showProtectedFragment(new AutoglassWebviewFragment());
					break;

				case R.id.menu_manuals:
					showProtectedFragment(new ManualsFragment());
					break;

				case R.id.menu_insurance_policy:
					showProtectedFragment(new InsurancePolicyListFragment());
					break;

				case R.id.menu_insurance_edit:
					replaceMainFragment(new InsuranceEditFragment());
					break;

				case R.id.menu_vehicular_accident:
					showProtectedFragment(new VehicularAccidentMenuFragment());
					break;

				case R.id.menu_home_inspection:
					replaceMainFragment(new HomeInspectionFragment());
					break;

				case R.id.menu_assistance:
					replaceMainFragment(new HoursAssistanceFragment());
					break;

				case R.id.menu_drive:
					// Drive checks login here because openDriveSection does not check it.
					if (isLoggedIn()) {
						openDriveSection();
					}else{
						showLoginFragment();
					}
					break;

				case R.id.menu_terms:
					showProtectedFragment(new TermsMenuFragment());
					break;

				case R.id.menu_phones:
					replaceMainFragment(new PhonesFragment());
					break;

				case R.id.menu_sem_parar:
					replaceMainFragment(new SemPararFragment());
					break;

				case R.id.menu_financial:
					FinancialFragment financial = new FinancialFragment();
					showProtectedFragment(financial);
					break;

				case R.id.menu_exit:
					// confirmLogout shows nothing when no one is logged in.
					confirmLogout();
					break;

			}

			// Every selection is counted by its title, exit included.
			menuTracker.incrementItemCount(item.getTitle().toString());

			drawerLayout.closeDrawer(GravityCompat.START);


			// Returning false means NavigationView does not mark the item as selected.
			return false;
		}
	};

	private SweetAlertDialog.OnSweetClickListener cancelListener = sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation();

	private SweetAlertDialog.OnSweetClickListener logoutListener = sweetAlertDialog -> performLogout(sweetAlertDialog);

	/**
	 * Solicita confirmação para sair
	 */
	private void confirmLogout() {
		if(isLoggedIn()){
			// "Yes" runs logoutListener and "No" only dismisses the dialog.
			DialogHelper.showConfirmDialog(this, getString(R.string.msg_logout), getString(R.string.btn_yes), logoutListener, getString(R.string.btn_no), cancelListener, false);
		}
	}

	/**
	 * Executa o logout, limpando os dados salvos do usuário
	 * @param dialog dialog de confirmação
	 */
	private void performLogout(SweetAlertDialog dialog) {
		// Order matters. The stored session, local tables and navigation history are cleared
		// before showHomeOrDrive and updateHeader run, so those two see the logged-out state.
		OauthTokenService.revokeToken();
		AnalyticsLogger.logLogout(ParametersEnum.TAG_LOGOUT_APP);
		// The autoglass group depended on the previous user's policies.
		navView.getMenu().setGroupVisible(R.id.gp_autoglass, false);
		Auth preferences = new Auth(this);
		preferences.logout();
		VehicularAccidentDao flagManager = new VehicularAccidentDao(this);
		flagManager.deleteAll();

		new HomeInspectionDao(this).clearTable();
		NavigationHistory tracker = new NavigationHistory(this);
		tracker.clearHistory();
		new NavigationDao(this).clearTable();
		// Writes isFirstAccess as false into the preferences file named after the package.
		SharedPreferences pref = HDIApplication.getInstance().getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("isFirstAccess", false);
		editor.apply();
		
		dialog.dismissWithAnimation();
		// Runs after logout, so it shows LoginFragment unless hdiDriveTerm is true.
		showHomeOrDrive();
		updateHeader();
	}

	private SweetAlertDialog.OnSweetClickListener acceptPolicyListener = sweetAlertDialog -> onDriveTermsAccepted(sweetAlertDialog);

	/**
	 * Confirma a leitura da nova politica
	 * @param dialog dialog da política
	 */
	private void onDriveTermsAccepted(SweetAlertDialog dialog) {
		dialog.dismissWithAnimation();
		// Records that the policy message was seen, then builds the main screen through
		// initMainScreen.
		driveTermsManager.setPolicyMessageShown(true);
		initMainScreen();
	}

	private SweetAlertDialog.OnSweetClickListener privacyListener = sweetAlertDialog -> openPrivacyPolicy(sweetAlertDialog);

	/**
	 * Abre o Browser com a nova politica
	 * @param dialog dialog da política
	 */
	private void openPrivacyPolicy(SweetAlertDialog dialog) {
		// The dialog is left open; any app that handles ACTION_VIEW for the URI opens the page.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.insurer.example/politica-de-privacidade")));
	}

	/**
	 * Inicia a tela principal, agendando as ações de updateCheck
	 * e requisição da lista de apólices
	 */
	private void initMainScreen() {
		// Whether the Drive menu group appears comes only from AppConfig.driveEnabled.
		navView.getMenu().setGroupVisible(R.id.gp_drive, AppConfig.driveEnabled);

		// Must be read before showHomeOrDrive below, which branches on it.
		hdiDriveTerm = getIntent().getBooleanExtra("hdi_drive_term", false);

		// Creates drawerToggle, which onConfigurationChanged, onOptionsItemSelected and
		// onPostCreate all use.
		setupDrawerToggle();
		updateHeader();
		showHomeOrDrive();
		checkAppVersion();
		// Both timers fire about 100 ms later, after activity is assigned below.
		scheduleUpdateCheck();
		schedulePolicyLoad();

		// The instance is not kept; only its constructor runs.
		new IntegrityChecker (this);

		activity = this;
	}

	/**
	 * Agenda a requisição da lista de apólices
	 */
	public void schedulePolicyLoad() {
		// Login is checked when the timer fires, not when it is scheduled. A logged-out user gets
		// the autoglass group hidden.
		if(AppConfig.autoglassCheckEnabled) {
			new CountDownTimer(100, 100) {
				@Override
				public void onTick(long l) {
				}

				@Override
				public void onFinish() {
					if (isLoggedIn()) {
						loadPolicyList();
					} else {
						navView.getMenu().setGroupVisible(R.id.gp_autoglass, false);
					}
				}
			}.start();
		}
	}

	@Override
	public void bindViews() {
		// The layout must be set before ButterKnife.bind, which looks up drawerLayout and navView
		// in it.
		setContentView(R.layout.activity_main);
		ButterKnife.bind(this);
	}

	@Override
	public void loadData() {
		// Depends on bindViews having already filled navView and drawerLayout.
		initMainScreen();
	}

	/**
	 * Redireciona para a seção Drive
	 */
	public void openDriveSection() {
		// Chooses among three screens: accepted terms open the drive fragment; otherwise the
		// intent extra opens the accept-terms fragment; otherwise the tutorial activity starts.
		currentFragment = null;
		SessionPreferences preferences = new SessionPreferences(getApplicationContext());
		boolean termsAccepted = preferences.isTermsDriveAccepted();
		boolean driveTerm = getIntent().getBooleanExtra("hdi_drive_term", false);
		if (termsAccepted) {
			HDIDriveFragment driveFragment = new HDIDriveFragment();
			currentFragment = driveFragment;
			replaceMainFragment(driveFragment);
		} else if (driveTerm) {
			AcceptTermsFragment defaultFragment = new AcceptTermsFragment();
			currentFragment = defaultFragment;
			replaceMainFragment(defaultFragment);
		} else {
			startActivity(new Intent(getApplicationContext(), HDIDriveTutorialActivity.class));
		}

		// The extra is removed so later reads of the intent in this method see false; the
		// hdiDriveTerm field keeps its own copy.
		getIntent().removeExtra("hdi_drive_term");
	}

	/**
	 * Verifica se o usuário está logado para carregar o fragment solicitado
	 * @param fragment
	 */
	public void showProtectedFragment(Fragment fragment){
		// Logged-out users get LoginFragment instead of the requested fragment.
		if (isLoggedIn()) {
			replaceMainFragment(fragment);
		} else {
			showLoginFragment();
		}
	}

	/**
	 * Solicita ao GCP os dados para montagem do menu na tela inicial
	 */
	private void requestToken() {
		 // A guard that lets the chain stop quietly when no policies are left.
		 if (policyListResult.response.data.length != 0) {
			 ServiceTokenGCP service = new ServiceTokenGCP();
			 service.getToken(new TokenCallback() {

				 @Override
				 public void onTokenResponse(String token) {
					 // An empty token ends the chain; a non-empty one goes on to the details call
					 // for data[0].
					 if(!token.isEmpty()){
						 Log.d("token response main:", token);
						 requestPolicyDetails(token);
					 } else {
						 policyListTask.dismissProgress();
					 }
				 }

				 @Override
				 public void onTokenError(Object error) {
					policyListTask.dismissProgress();
				 }
			 });
		 }
	}

	/**
	 * Carrega a tela do Drive, a Home ou o Login
	 */
	public void showHomeOrDrive() {
		// The drive flag wins over login state.
		if (hdiDriveTerm) {
			openDriveSection();
		} else {
			if (isLoggedIn()) {
				replaceMainFragment(new HomeFragment());
			} else {
				showLoginFragment();
			}
		}
	}

	/**
	 * Atualiza o header do menu com a saudação e a foto do usuário
	 */
	private void updateHeader() {
		// Works on the first header view of the navigation drawer.
		AbstractAQuery<AQuery> headerView = new AQuery(navView.getHeaderView(0));

		// Adicionando texto e método ao uiAction
		if (isLoggedIn()) {
			// Greets with the first word of the user name, using "" when the name is null,
			// followed by "!".
			headerView.id(R.id.topmenu_lbl_msg).text(getString(R.string.welcome_menu) + " " + FormHelper.firstWord( getAuth().getUserName() !=null ? getAuth().getUserName() : "") + "!");
		} else {
			headerView.id(R.id.topmenu_lbl_msg).text(getString(R.string.menu_welcome_message));
		}

		// Modificando a imagem de acordo com a existência ou não de uma imagem salva no preferences
		headerView.id(R.id.topmenu_btn_action).text(getAuth().isLoggedIn() ? R.string.menu_login_profile : R.string.menu_login);
		// The stored photo string is turned into a Bitmap by BitmapUtils.fromBase64; without a
		// login or a photo, the logged-out avatar is shown.
		if (isLoggedIn() && getAuth().getUserPhoto() != null) {
			Bitmap profilePicCircular = BitmapUtils.fromBase64(getAuth().getUserPhoto());
			headerView.id(R.id.topmenu_image_avatar).image(profilePicCircular);
		} else {
			headerView.id(R.id.topmenu_image_avatar).image(R.drawable.ic_avatar_logout);
		}
		// Attached again on each refresh so the button follows the current login state through
		// onAvatarClicked.
		headerView.id(R.id.topmenu_btn_action).clicked(avatarClickListener);

	}

	/***
	 * Mostra a mensagem da nova política
	 * @param preferences
	 */
	private void showPolicyMessage(SessionPreferences preferences) {
		// "Entendi" runs onDriveTermsAccepted; the other button opens the policy page through
		// openPrivacyPolicy.
		DialogHelper.showStyledConfirmDialog(this, getString(R.string.policy_message_alert), "Entendi", acceptPolicyListener, "Ver política", privacyListener, false);
	}

	/**
	 * Carrega o fragment de Login da tela principal
	 */
	public void showLoginFragment() {
		replaceMainFragment(new LoginFragment());
	}

	/**
	 * Muda o Icone do Drawer (Menu hamburguer) e o deixa branco
	 */
	public void styleToolbarWhite() {
		drawerToggle.setDrawerIndicatorEnabled(true);
		drawerToggle.setHomeAsUpIndicator(new DrawerArrowDrawable(this));
		// Context.getColor exists from API 23; older devices use the Resources overload.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			drawerToggle.getDrawerArrowDrawable().setColor(getColor(R.color.colorWhite));
		} else {
			drawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.colorWhite));
		}
		setupDrawerToggle();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// Back closes an open drawer first and only otherwise goes to the default handling.
		if (drawerLayout.isDrawerOpen(navView)) {
			drawerLayout.closeDrawer(GravityCompat.START);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Requires initMainScreen to have created drawerToggle already.
		drawerToggle.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		// Closes any progress still shown by the policy chain so it is not left tied to the
		// destroyed activity.
		if (policyListTask != null) {
			policyListTask.dismissProgress();
		}
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// When the toggle handles the home button, the toggle is rebuilt, the keyboard is hidden
		// and the menu list scrolls back to the top.
		if (drawerToggle.onOptionsItemSelected(item)) {
			setupDrawerToggle();
			KeyboardUtils.setKeyboardVisible(activity, false);
			scrollNavigationToTop();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Sincroniza o estado do Drawer
	 * @param savedInstanceState estado salvo
	 * @param persistentState estado persistente
     */
	@Override
	public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
		super.onPostCreate(savedInstanceState, persistentState);
		// Keeps the hamburger icon in step with the drawer's open or closed state.
		drawerToggle.syncState();
	}

	/**
	 * Repassa o resultado das permissões solicitadas ao fragment atual
	 * @param requestCode código da solicitação
	 * @param permissions Permissoes solicitadas
	 * @param grantResults Resultados
     */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Results are dropped when no permission-aware fragment is current.
		if (currentFragment != null) {
			currentFragment.onPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	/**
	 * Rola o menu para o topo
	 */
	private void scrollNavigationToTop() {
		((LinearLayoutManager) ((RecyclerView)navView.getChildAt(0)).getLayoutManager())
                .scrollToPositionWithOffset(0,0);
	}

	/**
	 * Configura o Toogle e inicia o badgeHelper
	 */
	private void setupDrawerToggle() {
		// Each call builds a new toggle and adds it as a drawer listener; app_name is used for
		// both the open and close descriptions.
		drawerToggle =
				new ActionBarDrawerToggle(this, drawerLayout, R.string.app_name, R.string.app_name);
		drawerLayout.addDrawerListener(drawerToggle);
		drawerToggle.syncState();

		navView.setNavigationItemSelectedListener(navigationListener);

		if(getSupportActionBar() != null) {
			String notificationString = new Auth(this).getNotification();
			// For example, "3" sets the badge to 3, while null or "0" leaves it alone.
			// Integer.parseInt throws on a non-numeric value.
			if (notificationString != null && !notificationString.equalsIgnoreCase("0")) {
				BadgeHelper.updateBadge(this, Integer.parseInt(notificationString));
			}
		}
	}

	@Override
	public void setupListeners() {
		// Creates the tracker the menu listener uses for counting.
		menuTracker = new NavigationHistory(this);
	}

	/**
	 * Maps display titles to the same screens as the drawer menu, with the same login rules. An
	 * unknown title does nothing, and a null title throws NullPointerException in the switch.
	 */
	public void navigateByTitle(String title) {
		currentFragment = null;

		switch (title) {
			case "Sinistro" : showProtectedFragment(new VehicularAccidentMenuFragment()); break;
			case "Oficinas" : GarnoToFragment garnoToFragment = new GarnoToFragment();
				currentFragment = garnoToFragment; replaceMainFragment(garnoToFragment); break;
			case "Financeiro" : showProtectedFragment(new FinancialFragment()); break;
			case "Assistência a Vidros" : showProtectedFragment(new AutoglassWebviewFragment());
			break;
			case "Carteirinha" : showProtectedFragment(new CardsFragment()); break;
			case "Manual do Segurado" : showProtectedFragment(new ManualsFragment()); break;
			case "Minha Apólice" : showProtectedFragment(new InsurancePolicyListFragment());
			break;
			case "Benefício Sem Parar" : replaceMainFragment(new SemPararFragment()); break;
			case "HDI Bate-Pronto" : ServiceStationFragment serviceStationFragment = new ServiceStationFragment();
				currentFragment = serviceStationFragment; replaceMainFragment(serviceStationFragment);
			break;
			case "Inspeção Residencial" : replaceMainFragment(new HomeInspectionFragment()); break;
			case "Telefones Úteis" : replaceMainFragment(new PhonesFragment()); break;
			case "Assistência 24h" : replaceMainFragment(new HoursAssistanceFragment()); break;
		}
	}

	@Override
	public void onResult(PendingRegistrationResult.PendingRegistrationResponse result) {
		// Acts only when the first entry has code "01" and the description "placa pendente",
		// compared ignoring case; every branch formats its phone from data[0].getData().
		if (result != null) {
			if (result.data != null && result.data.length > 0) {
				if (result.data[0].getCode().equals("01") &&
						result.data[0].getDescription().equalsIgnoreCase("placa pendente")) {

					// Tablets get an info dialog, with the fleet text when there is more than one
					// entry. Phones instead get a confirm-to-call prompt.
					if(TabletUtils.isTablet(this)){
						if(result.data.length>1){
							DialogHelper.showInfoDialog(this,String.format(getString(R.string.message_no_carplate_tablet_frota),FieldParser.formatPhone(result.data[0].getData())),true);

						}else {
							DialogHelper.showInfoDialog(this, String.format(getString(R.string.message_no_carplate_tablet_message), FieldParser.extractField(result.data[0].getData()), FieldParser.formatPhone(result.data[0].getData())), true);
						}

					}else if(result.data.length>1){
						PhoneCaller caller = new PhoneCaller(this);

						caller.callWithConfirmation(getString(R.string.message_no_carplate_frota), FieldParser.formatPhone(result.data[0].getData()), true);

					}else{
						PhoneCaller caller = new PhoneCaller(this);
						// For a single entry the server's own message is shown in the call prompt.
						caller.callWithConfirmation(result.data[0].getMessage(), FieldParser.formatPhone(result.data[0].getData()), true);
					}
				}
			}
		}
	}

	/**
	 * Carrega os dados apos o Main 1 -> Primeira chamada webservice
	 */
	private void loadPolicyList() {
		Auth auth = new Auth(this);

		// Built from the stored session token and CPF/CNPJ.
		InsurancePolicyListRequest request = new InsurancePolicyListRequest(auth.getToken(), auth.getCpfCnpj());
		// The response arrives in responsePolicyList; the progress dialog is shown before the
		// request runs and is closed at the end of the chain.
		policyListTask = new InsurancePolicyListRequest2(activity, request, responsePolicyList);
		policyListTask.showProgress();
		policyListTask.execute(false);
	}

	/**
	 * Copies the array into a list, removes index, and copies the rest into a new array one
	 * shorter. For example, [a, b, c] with index 0 gives [b, c]. An index outside the array throws
	 * IndexOutOfBoundsException, and the input array is left unchanged.
	 */
	private InsurancePolicyListResult.InsurancePolicyListResponse.InsurancePolicyListResultData[] removePolicyItem(InsurancePolicyListResult.InsurancePolicyListResponse.InsurancePolicyListResultData[] data, int index) {
		List<InsurancePolicyListResult.InsurancePolicyListResponse.InsurancePolicyListResultData> list = new ArrayList<>();

		for(int i = 0; i < data.length; i++){
			list.add(data[i]);
		}

		list.remove(index);

		InsurancePolicyListResult.InsurancePolicyListResponse.InsurancePolicyListResultData[] returnData;

		returnData = new InsurancePolicyListResult.InsurancePolicyListResponse.InsurancePolicyListResultData[list.size()];
		for(int i = 0; i < list.size(); i++) {
			returnData[i] = list.get(i);
		}

		return returnData;
	}

}
