/*
 * Holds typed references to the views of the content_chat_room layout, so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree from that layout and pass
 * it to bind. bind finds each required view by id under the root, in a fixed order, and hands them
 * all to the private constructor, which only stores the references. bind fails on the first id it
 * cannot find, so every field is non-null once an instance exists. getRoot exposes the root
 * RelativeLayout, which a caller attaches to a hierarchy or uses as its content.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrovio.segurado.R;

import de.hdodenhof.circleimageview.CircleImageView;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Nothing changes after construction: every field is final and is set once from the views that
 * bind found.
 */
public final class ChatRoomBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached through getRoot; the same object is also
   * published as layoutChatRoom.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView chatAutocompleteAddress;

  @NonNull
  public final RelativeLayout chatAutocompleteLayout;

  @NonNull
  public final RelativeLayout chatAutocompleteLayoutAddress;

  @NonNull
  public final AutoCompleteTextView chatAutocompleteText;

  @NonNull
  public final Button chatBtnAgreement;

  @NonNull
  public final Button chatBtnDisagreement;

  @NonNull
  public final ImageView chatBtnRecordMessage;

  @NonNull
  public final AppCompatImageButton chatBtnSendMessage;

  @NonNull
  public final EditText chatEditUserMessage;

  @NonNull
  public final ListView chatListItem;

  @NonNull
  public final LinearLayout chatListLayout;

  @NonNull
  public final RelativeLayout chatMessage;

  @NonNull
  public final RecyclerView chatRecycleView;

  @NonNull
  public final Button chatSingleBtn;

  @NonNull
  public final LinearLayout chatSingleButtonLayout;

  @NonNull
  public final LinearLayout chatTwoButtonsLayout;

  @NonNull
  public final LinearLayout chatTypeAssistance;

  @NonNull
  public final LinearLayout components;

  @NonNull
  public final LinearLayout edittextCountLayout;

  @NonNull
  public final LinearLayout edittextLayout;

  @NonNull
  public final ImageView icCarProgress;

  @NonNull
  public final ImageView iconRecordAutoComplete;

  @NonNull
  public final ImageView iconRecordAutoCompleteAddress;

  /**
   * Its class comes from the de.hdodenhof library, so the view with this id must be that class or
   * a subclass, or the lookup cast in bind fails.
   */
  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final ImageView imgPneu;

  @NonNull
  public final ImageView imgSelectedCombustivel;

  @NonNull
  public final ImageView imgSelectedFuncionamento;

  @NonNull
  public final ImageView imgSelectedPneu;

  @NonNull
  public final ImageView ivAmericano;

  @NonNull
  public final ImageView ivMocha;

  /**
   * bind never looks this up by id: it is the root view itself, so it is the very instance that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutChatRoom;

  @NonNull
  public final RelativeLayout layoutDots;

  @NonNull
  public final RelativeLayout layoutFuncionamento;

  @NonNull
  public final RelativeLayout layoutPneuFurou;

  @NonNull
  public final RelativeLayout layoutTypeAssistance;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutGray;

  @NonNull
  public final LinearLayout linearLayoutHomeInspection;

  @NonNull
  public final ProgressBar progressAddress;

  @NonNull
  public final ProgressBar progressEditText;

  @NonNull
  public final RelativeLayout relativeLayoutProgress;

  @NonNull
  public final RelativeLayout relativeLayoutProgressHomeInspection;

  @NonNull
  public final TextView textPneuFurou;

  @NonNull
  public final TextView textviewCharacterCount;

  @NonNull
  public final TextView txtAnimation;

  /**
   * Uses the RadioGroupPlus class from the worker8 library; as with every field, the view carrying
   * this id must match the declared class.
   */
  @NonNull
  public final RadioGroupPlus typeAssistance;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * body copies references in parameter order and does no checks of its own.
   */
  private ChatRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView chatAutocompleteAddress,
      @NonNull RelativeLayout chatAutocompleteLayout,
      @NonNull RelativeLayout chatAutocompleteLayoutAddress,
      @NonNull AutoCompleteTextView chatAutocompleteText, @NonNull Button chatBtnAgreement,
      @NonNull Button chatBtnDisagreement, @NonNull ImageView chatBtnRecordMessage,
      @NonNull AppCompatImageButton chatBtnSendMessage, @NonNull EditText chatEditUserMessage,
      @NonNull ListView chatListItem, @NonNull LinearLayout chatListLayout,
      @NonNull RelativeLayout chatMessage, @NonNull RecyclerView chatRecycleView,
      @NonNull Button chatSingleBtn, @NonNull LinearLayout chatSingleButtonLayout,
      @NonNull LinearLayout chatTwoButtonsLayout, @NonNull LinearLayout chatTypeAssistance,
      @NonNull LinearLayout components, @NonNull LinearLayout edittextCountLayout,
      @NonNull LinearLayout edittextLayout, @NonNull ImageView icCarProgress,
      @NonNull ImageView iconRecordAutoComplete, @NonNull ImageView iconRecordAutoCompleteAddress,
      @NonNull CircleImageView imageAvatar, @NonNull ImageView imgPneu,
      @NonNull ImageView imgSelectedCombustivel, @NonNull ImageView imgSelectedFuncionamento,
      @NonNull ImageView imgSelectedPneu, @NonNull ImageView ivAmericano, @NonNull ImageView ivMocha,
      @NonNull RelativeLayout layoutChatRoom,
      @NonNull RelativeLayout layoutDots, @NonNull RelativeLayout layoutFuncionamento,
      @NonNull RelativeLayout layoutPneuFurou, @NonNull RelativeLayout layoutTypeAssistance,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutGray,
      @NonNull LinearLayout linearLayoutHomeInspection, @NonNull ProgressBar progressAddress,
      @NonNull ProgressBar progressEditText, @NonNull RelativeLayout relativeLayoutProgress,
      @NonNull RelativeLayout relativeLayoutProgressHomeInspection,
      @NonNull TextView textPneuFurou, @NonNull TextView textviewCharacterCount,
      @NonNull TextView txtAnimation, @NonNull RadioGroupPlus typeAssistance) {
    this.rootView = rootView;
    this.chatAutocompleteAddress = chatAutocompleteAddress;
    this.chatAutocompleteLayout = chatAutocompleteLayout;
    this.chatAutocompleteLayoutAddress = chatAutocompleteLayoutAddress;
    this.chatAutocompleteText = chatAutocompleteText;
    this.chatBtnAgreement = chatBtnAgreement;
    this.chatBtnDisagreement = chatBtnDisagreement;
    this.chatBtnRecordMessage = chatBtnRecordMessage;
    this.chatBtnSendMessage = chatBtnSendMessage;
    this.chatEditUserMessage = chatEditUserMessage;
    this.chatListItem = chatListItem;
    this.chatListLayout = chatListLayout;
    this.chatMessage = chatMessage;
    this.chatRecycleView = chatRecycleView;
    this.chatSingleBtn = chatSingleBtn;
    this.chatSingleButtonLayout = chatSingleButtonLayout;
    this.chatTwoButtonsLayout = chatTwoButtonsLayout;
    this.chatTypeAssistance = chatTypeAssistance;
    this.components = components;
    this.edittextCountLayout = edittextCountLayout;
    this.edittextLayout = edittextLayout;
    this.icCarProgress = icCarProgress;
    this.iconRecordAutoComplete = iconRecordAutoComplete;
    this.iconRecordAutoCompleteAddress = iconRecordAutoCompleteAddress;
    this.imageAvatar = imageAvatar;
    this.imgPneu = imgPneu;
    this.imgSelectedCombustivel = imgSelectedCombustivel;
    this.imgSelectedFuncionamento = imgSelectedFuncionamento;
    this.imgSelectedPneu = imgSelectedPneu;
    this.ivAmericano = ivAmericano;
    this.ivMocha = ivMocha;
    this.layoutChatRoom = layoutChatRoom;
    this.layoutDots = layoutDots;
    this.layoutFuncionamento = layoutFuncionamento;
    this.layoutPneuFurou = layoutPneuFurou;
    this.layoutTypeAssistance = layoutTypeAssistance;
    this.linearLayout = linearLayout;
    this.linearLayoutGray = linearLayoutGray;
    this.linearLayoutHomeInspection = linearLayoutHomeInspection;
    this.progressAddress = progressAddress;
    this.progressEditText = progressEditText;
    this.relativeLayoutProgress = relativeLayoutProgress;
    this.relativeLayoutProgressHomeInspection = relativeLayoutProgressHomeInspection;
    this.textPneuFurou = textPneuFurou;
    this.textviewCharacterCount = textviewCharacterCount;
    this.txtAnimation = txtAnimation;
    this.typeAssistance = typeAssistance;
  }

  /**
   * The ViewBinding interface requires this method; it returns the same object bind received,
   * typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and false, so the root is neither
   * attached anywhere nor given layout params from a parent; the caller must add getRoot to a
   * hierarchy itself.
   */
  @NonNull
  public static ChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root rather
    // than the parent; a non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.content_chat_room, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException. For example, inflate(inflater, container, true) adds the root to
    // container before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attaching happens first, a missing view makes bind throw after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere from the same layout, as long as its root is a
   * RelativeLayout and every id below is present somewhere under it.
   */
  @NonNull
  public static ChatRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block replaces a chain of nested ifs. Each step stores its resource id in id
    // before searching, so a break leaves id naming exactly the view that was not found.
    missingId: {
      id = R.id.chat_autocomplete_address;
      // findViewById searches rootView and its descendants and returns the first match. The
      // assignment casts to the declared type, so a view with this id but another class throws
      // ClassCastException instead of the missing-view error.
      AutoCompleteTextView chatAutocompleteAddress = rootView.findViewById(id);
      if (chatAutocompleteAddress == null) {
        break missingId;
      }

      // Lookups run in this fixed sequence, so when several views are missing, only the earliest
      // one in the sequence is reported.
      id = R.id.chat_autocomplete_layout;
      RelativeLayout chatAutocompleteLayout = rootView.findViewById(id);
      if (chatAutocompleteLayout == null) {
        break missingId;
      }

      id = R.id.chat_autocomplete_layout_address;
      RelativeLayout chatAutocompleteLayoutAddress = rootView.findViewById(id);
      if (chatAutocompleteLayoutAddress == null) {
        break missingId;
      }

      id = R.id.chat_autocomplete_text;
      AutoCompleteTextView chatAutocompleteText = rootView.findViewById(id);
      if (chatAutocompleteText == null) {
        break missingId;
      }

      id = R.id.chat_btn_agreement;
      Button chatBtnAgreement = rootView.findViewById(id);
      if (chatBtnAgreement == null) {
        break missingId;
      }

      id = R.id.chat_btn_disagreement;
      Button chatBtnDisagreement = rootView.findViewById(id);
      if (chatBtnDisagreement == null) {
        break missingId;
      }

      id = R.id.chat_btn_record_message;
      ImageView chatBtnRecordMessage = rootView.findViewById(id);
      if (chatBtnRecordMessage == null) {
        break missingId;
      }

      id = R.id.chat_btn_send_message;
      AppCompatImageButton chatBtnSendMessage = rootView.findViewById(id);
      if (chatBtnSendMessage == null) {
        break missingId;
      }

      id = R.id.chat_edit_user_message;
      EditText chatEditUserMessage = rootView.findViewById(id);
      if (chatEditUserMessage == null) {
        break missingId;
      }

      id = R.id.chat_list_item;
      ListView chatListItem = rootView.findViewById(id);
      if (chatListItem == null) {
        break missingId;
      }

      id = R.id.chat_list_layout;
      LinearLayout chatListLayout = rootView.findViewById(id);
      if (chatListLayout == null) {
        break missingId;
      }

      id = R.id.chat_message;
      RelativeLayout chatMessage = rootView.findViewById(id);
      if (chatMessage == null) {
        break missingId;
      }

      id = R.id.chat_recycle_view;
      RecyclerView chatRecycleView = rootView.findViewById(id);
      if (chatRecycleView == null) {
        break missingId;
      }

      id = R.id.chat_single_btn;
      Button chatSingleBtn = rootView.findViewById(id);
      if (chatSingleBtn == null) {
        break missingId;
      }

      id = R.id.chat_single_button_layout;
      LinearLayout chatSingleButtonLayout = rootView.findViewById(id);
      if (chatSingleButtonLayout == null) {
        break missingId;
      }

      id = R.id.chat_two_buttons_layout;
      LinearLayout chatTwoButtonsLayout = rootView.findViewById(id);
      if (chatTwoButtonsLayout == null) {
        break missingId;
      }

      id = R.id.chat_type_assistance;
      LinearLayout chatTypeAssistance = rootView.findViewById(id);
      if (chatTypeAssistance == null) {
        break missingId;
      }

      id = R.id.components;
      LinearLayout components = rootView.findViewById(id);
      if (components == null) {
        break missingId;
      }

      id = R.id.edittext_count_layout;
      LinearLayout edittextCountLayout = rootView.findViewById(id);
      if (edittextCountLayout == null) {
        break missingId;
      }

      id = R.id.edittext_layout;
      LinearLayout edittextLayout = rootView.findViewById(id);
      if (edittextLayout == null) {
        break missingId;
      }

      id = R.id.ic_car_progress;
      ImageView icCarProgress = rootView.findViewById(id);
      if (icCarProgress == null) {
        break missingId;
      }

      id = R.id.icon_record_auto_complete;
      ImageView iconRecordAutoComplete = rootView.findViewById(id);
      if (iconRecordAutoComplete == null) {
        break missingId;
      }

      id = R.id.icon_record_auto_complete_address;
      ImageView iconRecordAutoCompleteAddress = rootView.findViewById(id);
      if (iconRecordAutoCompleteAddress == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      CircleImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.img_pneu;
      ImageView imgPneu = rootView.findViewById(id);
      if (imgPneu == null) {
        break missingId;
      }

      id = R.id.img_selected_combustivel;
      ImageView imgSelectedCombustivel = rootView.findViewById(id);
      if (imgSelectedCombustivel == null) {
        break missingId;
      }

      id = R.id.img_selected_funcionamento;
      ImageView imgSelectedFuncionamento = rootView.findViewById(id);
      if (imgSelectedFuncionamento == null) {
        break missingId;
      }

      id = R.id.img_selected_pneu;
      ImageView imgSelectedPneu = rootView.findViewById(id);
      if (imgSelectedPneu == null) {
        break missingId;
      }

      id = R.id.iv_americano;
      ImageView ivAmericano = rootView.findViewById(id);
      if (ivAmericano == null) {
        break missingId;
      }

      id = R.id.iv_mocha;
      ImageView ivMocha = rootView.findViewById(id);
      if (ivMocha == null) {
        break missingId;
      }

      // The layout_chat_room slot is filled by the root itself rather than by a search. This cast
      // throws ClassCastException if rootView is not a RelativeLayout, but only after every
      // earlier lookup has succeeded; a missing earlier view is reported first.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.layout_dots;
      RelativeLayout layoutDots = rootView.findViewById(id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.layout_funcionamento;
      RelativeLayout layoutFuncionamento = rootView.findViewById(id);
      if (layoutFuncionamento == null) {
        break missingId;
      }

      id = R.id.layout_pneu_furou;
      RelativeLayout layoutPneuFurou = rootView.findViewById(id);
      if (layoutPneuFurou == null) {
        break missingId;
      }

      id = R.id.layout_type_assistance;
      RelativeLayout layoutTypeAssistance = rootView.findViewById(id);
      if (layoutTypeAssistance == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linear_layout_gray;
      LinearLayout linearLayoutGray = rootView.findViewById(id);
      if (linearLayoutGray == null) {
        break missingId;
      }

      id = R.id.linear_layout_home_inspection;
      LinearLayout linearLayoutHomeInspection = rootView.findViewById(id);
      if (linearLayoutHomeInspection == null) {
        break missingId;
      }

      // These two ids are written in camel case, unlike the rest, and the R.id names here must
      // match the layout entries exactly.
      id = R.id.progressAddress;
      ProgressBar progressAddress = rootView.findViewById(id);
      if (progressAddress == null) {
        break missingId;
      }

      id = R.id.progressEditText;
      ProgressBar progressEditText = rootView.findViewById(id);
      if (progressEditText == null) {
        break missingId;
      }

      id = R.id.relative_layout_progress;
      RelativeLayout relativeLayoutProgress = rootView.findViewById(id);
      if (relativeLayoutProgress == null) {
        break missingId;
      }

      id = R.id.relative_layout_progress_home_inspection;
      RelativeLayout relativeLayoutProgressHomeInspection = rootView.findViewById(id);
      if (relativeLayoutProgressHomeInspection == null) {
        break missingId;
      }

      id = R.id.text_pneu_furou;
      TextView textPneuFurou = rootView.findViewById(id);
      if (textPneuFurou == null) {
        break missingId;
      }

      id = R.id.textview_character_count;
      TextView textviewCharacterCount = rootView.findViewById(id);
      if (textviewCharacterCount == null) {
        break missingId;
      }

      id = R.id.txt_animation;
      TextView txtAnimation = rootView.findViewById(id);
      if (txtAnimation == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required view was found.
      id = R.id.type_assistance;
      RadioGroupPlus typeAssistance = rootView.findViewById(id);
      if (typeAssistance == null) {
        break missingId;
      }

      // This cast repeats the one done for rootView1 and succeeds for the same reason. The
      // arguments are positional and many share a type, so their order must follow the
      // constructor's parameters; a swap between two views of the same type would compile and bind
      // the wrong views.
      return new ChatRoomBinding((RelativeLayout) rootView, chatAutocompleteAddress,
          chatAutocompleteLayout, chatAutocompleteLayoutAddress, chatAutocompleteText,
          chatBtnAgreement, chatBtnDisagreement, chatBtnRecordMessage, chatBtnSendMessage,
          chatEditUserMessage, chatListItem, chatListLayout, chatMessage, chatRecycleView,
          chatSingleBtn, chatSingleButtonLayout, chatTwoButtonsLayout, chatTypeAssistance,
          components, edittextCountLayout, edittextLayout, icCarProgress, iconRecordAutoComplete,
          iconRecordAutoCompleteAddress, imageAvatar, imgPneu, imgSelectedCombustivel,
          imgSelectedFuncionamento, imgSelectedPneu, ivAmericano, ivMocha, rootView1, layoutDots,
          layoutFuncionamento, layoutPneuFurou, layoutTypeAssistance, linearLayout,
          linearLayoutGray, linearLayoutHomeInspection, progressAddress, progressEditText,
          relativeLayoutProgress, relativeLayoutProgressHomeInspection, textPneuFurou,
          textviewCharacterCount, txtAnimation, typeAssistance);
    }
    // Reached only through a break, with id holding the missing view's resource id.
    // getResourceName turns it into a package:type/entry name, so a missing chat_message is
    // reported by a name ending in id/chat_message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException and not caught here, so the failure reaches whoever called
    // bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
