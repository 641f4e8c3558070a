/*
 * Turns an Android layout resource id plus the root view inflated from it into the matching
 * binding object, and answers the reverse and name lookups of a data-binding mapper. getDataBinder
 * converts the resource id to an internal code through INTERNAL_LAYOUT_ID_LOOKUP and switches on
 * that code. It then checks that the root view's tag is the expected "layout/<name>_0" string and
 * constructs that layout's binding class. getLayoutId maps such a tag back to the resource id, and
 * convertBrIdToString maps a variable id to its name. State sits in static tables filled once at
 * class initialization and only read afterwards, so the methods need no call order.
 */
package com.lorlemex.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorlemex.android.databinding.ActivityCalculadoraCardioBindingImpl;
import com.lorlemex.android.databinding.ActivityCalculadoraGlumerularBindingImpl;
import com.lorlemex.android.databinding.ActivityCalculadoraImcBindingImpl;
import com.lorlemex.android.databinding.ActivityCalculadorasBindingImpl;
import com.lorlemex.android.databinding.ActivityChoosePharmacyBindingImpl;
import com.lorlemex.android.databinding.ActivityCitaBindingImpl;
import com.lorlemex.android.databinding.ActivityCompraMedicacionBindingImpl;
import com.lorlemex.android.databinding.ActivityFarmacosBindingImpl;
import com.lorlemex.android.databinding.ActivityFreestyleBindingImpl;
import com.lorlemex.android.databinding.ActivityFreestyleOneBindingImpl;
import com.lorlemex.android.databinding.ActivityFreestyleThreeBindingImpl;
import com.lorlemex.android.databinding.ActivityFreestyleTwoBindingImpl;
import com.lorlemex.android.databinding.ActivityInsulinesMallyaBindingImpl;
import com.lorlemex.android.databinding.ActivityProductoBindingImpl;
import com.lorlemex.android.databinding.ActivityRetinaRiskBindingImpl;
import com.lorlemex.android.databinding.ActivitySupport2BindingImpl;
import com.lorlemex.android.databinding.ActivityTeams2BindingImpl;
import com.lorlemex.android.databinding.ActivityTransaccionesBindingImpl;
import com.lorlemex.android.databinding.ActivityWebviewBindingImpl;
import com.lorlemex.android.databinding.CheckTreatmentOptionBindingImpl;
import com.lorlemex.android.databinding.DialogMallyaInfoBindingImpl;
import com.lorlemex.android.databinding.DialogPasswordBindingImpl;
import com.lorlemex.android.databinding.DialogReminderMedicationBindingImpl;
import com.lorlemex.android.databinding.FragmentBuyRetinariskPlanBindingImpl;
import com.lorlemex.android.databinding.FragmentHomeRetinariskBindingImpl;
import com.lorlemex.android.databinding.FragmentProfileEditionBindingImpl;
import com.lorlemex.android.databinding.FragmentRetinariskFormularyBindingImpl;
import com.lorlemex.android.databinding.FragmentTreatmentBindingImpl;
import com.lorlemex.android.databinding.IncludeProfileBindingImpl;
import com.lorlemex.android.databinding.ItemAttachmentBindingImpl;
import com.lorlemex.android.databinding.ItemDoctorBindingImpl;
import com.lorlemex.android.databinding.ItemRetinaRiskBindingImpl;
import com.lorlemex.android.databinding.MedicationItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers with null or 0 for any layout id, tag or variable id outside its own tables, which is
 * how a caller can tell the request is not this mapper's to serve, while collectDependencies names
 * one further mapper that can be asked as well.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal codes start at 1 and run without gaps to 33. Zero is never used, because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as "not one
   * of ours".
   */
  private static final int LAYOUT_ACTIVITYCALCULADORACARDIO = 1;

  private static final int LAYOUT_ACTIVITYCALCULADORAGLUMERULAR = 2;

  private static final int LAYOUT_ACTIVITYCALCULADORAIMC = 3;

  private static final int LAYOUT_ACTIVITYCALCULADORAS = 4;

  private static final int LAYOUT_ACTIVITYCHOOSEPHARMACY = 5;

  /**
   * This code is 33 although the constant sits sixth, because codes only have to be distinct and
   * positive: the lookup table and the switch both refer to the constant by name, so neither
   * depends on declaration order or on the codes being contiguous.
   */
  private static final int LAYOUT_ACTIVITYCITA = 33;

  private static final int LAYOUT_ACTIVITYCOMPRAMEDICACION = 6;

  private static final int LAYOUT_ACTIVITYFARMACOS = 7;

  private static final int LAYOUT_ACTIVITYFREESTYLE = 8;

  private static final int LAYOUT_ACTIVITYFREESTYLEONE = 9;

  private static final int LAYOUT_ACTIVITYFREESTYLETHREE = 10;

  private static final int LAYOUT_ACTIVITYFREESTYLETWO = 11;

  private static final int LAYOUT_ACTIVITYINSULINESMALLYA = 12;

  private static final int LAYOUT_ACTIVITYPRODUCTO = 13;

  private static final int LAYOUT_ACTIVITYRETINARISK = 14;

  private static final int LAYOUT_ACTIVITYSUPPORT2 = 15;

  private static final int LAYOUT_ACTIVITYTEAMS2 = 16;

  private static final int LAYOUT_ACTIVITYTRANSACCIONES = 17;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 18;

  private static final int LAYOUT_CHECKTREATMENTOPTION = 19;

  private static final int LAYOUT_DIALOGMALLYAINFO = 20;

  private static final int LAYOUT_DIALOGPASSWORD = 21;

  private static final int LAYOUT_DIALOGREMINDERMEDICATION = 22;

  private static final int LAYOUT_FRAGMENTBUYRETINARISKPLAN = 23;

  private static final int LAYOUT_FRAGMENTHOMERETINARISK = 24;

  private static final int LAYOUT_FRAGMENTPROFILEEDITION = 25;

  private static final int LAYOUT_FRAGMENTRETINARISKFORMULARY = 26;

  private static final int LAYOUT_FRAGMENTTREATMENT = 27;

  private static final int LAYOUT_INCLUDEPROFILE = 28;

  private static final int LAYOUT_ITEMATTACHMENT = 29;

  private static final int LAYOUT_ITEMDOCTOR = 30;

  private static final int LAYOUT_ITEMRETINARISK = 31;

  /**
   * Changing any of these values needs no other edit, because every use goes through the constant,
   * but two constants sharing a value would make the switch below fail to compile with a duplicate
   * case label.
   */
  private static final int LAYOUT_MEDICATIONITEM = 32;

  /**
   * Keys are R.layout resource ids, which are arbitrary ints assigned to the resources, and values
   * are the compact codes above; a lookup of an id that was never put here yields 0, not an
   * exception.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Runs once when the class is initialized, before any method here can be called, so
    // getDataBinder never sees a half-filled table. A layout must appear here, in the switch of
    // getDataBinder and in InnerLayoutIdLookup, or it is treated as unknown by whichever of those
    // lacks it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calculadora_cardio, LAYOUT_ACTIVITYCALCULADORACARDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calculadora_glumerular, LAYOUT_ACTIVITYCALCULADORAGLUMERULAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calculadora_imc, LAYOUT_ACTIVITYCALCULADORAIMC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calculadoras, LAYOUT_ACTIVITYCALCULADORAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_pharmacy, LAYOUT_ACTIVITYCHOOSEPHARMACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cita, LAYOUT_ACTIVITYCITA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_compra_medicacion, LAYOUT_ACTIVITYCOMPRAMEDICACION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_farmacos, LAYOUT_ACTIVITYFARMACOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_freestyle, LAYOUT_ACTIVITYFREESTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_freestyle_one, LAYOUT_ACTIVITYFREESTYLEONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_freestyle_three, LAYOUT_ACTIVITYFREESTYLETHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_freestyle_two, LAYOUT_ACTIVITYFREESTYLETWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_insulines_mallya, LAYOUT_ACTIVITYINSULINESMALLYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_producto, LAYOUT_ACTIVITYPRODUCTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_retina_risk, LAYOUT_ACTIVITYRETINARISK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_support2, LAYOUT_ACTIVITYSUPPORT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teams_2, LAYOUT_ACTIVITYTEAMS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transacciones, LAYOUT_ACTIVITYTRANSACCIONES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_treatment_option, LAYOUT_CHECKTREATMENTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_mallya_info, LAYOUT_DIALOGMALLYAINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_password, LAYOUT_DIALOGPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reminder_medication, LAYOUT_DIALOGREMINDERMEDICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_buy_retinarisk_plan, LAYOUT_FRAGMENTBUYRETINARISKPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_retinarisk, LAYOUT_FRAGMENTHOMERETINARISK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_edition, LAYOUT_FRAGMENTPROFILEEDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retinarisk_formulary, LAYOUT_FRAGMENTRETINARISKFORMULARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_treatment, LAYOUT_FRAGMENTTREATMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_profile, LAYOUT_INCLUDEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attachment, LAYOUT_ITEMATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_doctor, LAYOUT_ITEMDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_retina_risk, LAYOUT_ITEMRETINARISK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.medication_item, LAYOUT_MEDICATIONITEM);
  }

  /**
   * Builds a binding for one root view. The result is null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. It throws when the layout is known but the view's tag is absent or
   * differs from the string its case expects, so a non-null return always pairs a known layout
   * with a view carrying that layout's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_doctor yields code 30, the switch picks LAYOUT_ITEMDOCTOR, and the
    // view must then carry the tag "layout/item_doctor_0" to get an ItemDoctorBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown id comes back as 0 and skips the whole block, so the view and its tag are not
    // touched at all for layouts this mapper does not hold.
    if(localizedLayoutId > 0) {
      // The tag is the only evidence of which layout file the view was inflated from, so it is
      // read once here and compared in each case below.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be verified, so this is treated as an error
      // rather than as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCALCULADORACARDIO: {
          // equals is called on the string literal, so a tag of any other type simply fails the
          // comparison and reaches the throw below, instead of causing a ClassCastException.
          if ("layout/activity_calculadora_cardio_0".equals(tag)) {
            return new ActivityCalculadoraCardioBindingImpl(component, view);
          }
          // Reached when the resource id and the view disagree; the received tag is put in the
          // message so the layout the view really came from can be seen.
          throw new IllegalArgumentException("The tag for activity_calculadora_cardio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALCULADORAGLUMERULAR: {
          if ("layout/activity_calculadora_glumerular_0".equals(tag)) {
            return new ActivityCalculadoraGlumerularBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calculadora_glumerular is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALCULADORAIMC: {
          if ("layout/activity_calculadora_imc_0".equals(tag)) {
            return new ActivityCalculadoraImcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calculadora_imc is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALCULADORAS: {
          if ("layout/activity_calculadoras_0".equals(tag)) {
            return new ActivityCalculadorasBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calculadoras is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEPHARMACY: {
          if ("layout/activity_choose_pharmacy_0".equals(tag)) {
            return new ActivityChoosePharmacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_pharmacy is invalid. Received: " + tag);
        }
        // The case for code 33 sits between 5 and 6; a switch matches on value, so its position
        // among the cases has no effect on which view is bound.
        case  LAYOUT_ACTIVITYCITA: {
          if ("layout/activity_cita_0".equals(tag)) {
            return new ActivityCitaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cita is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPRAMEDICACION: {
          if ("layout/activity_compra_medicacion_0".equals(tag)) {
            return new ActivityCompraMedicacionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_compra_medicacion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFARMACOS: {
          if ("layout/activity_farmacos_0".equals(tag)) {
            return new ActivityFarmacosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_farmacos is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREESTYLE: {
          if ("layout/activity_freestyle_0".equals(tag)) {
            return new ActivityFreestyleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_freestyle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREESTYLEONE: {
          if ("layout/activity_freestyle_one_0".equals(tag)) {
            return new ActivityFreestyleOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_freestyle_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREESTYLETHREE: {
          if ("layout/activity_freestyle_three_0".equals(tag)) {
            return new ActivityFreestyleThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_freestyle_three is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREESTYLETWO: {
          if ("layout/activity_freestyle_two_0".equals(tag)) {
            return new ActivityFreestyleTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_freestyle_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSULINESMALLYA: {
          if ("layout/activity_insulines_mallya_0".equals(tag)) {
            return new ActivityInsulinesMallyaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_insulines_mallya is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTO: {
          if ("layout/activity_producto_0".equals(tag)) {
            return new ActivityProductoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_producto is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRETINARISK: {
          if ("layout/activity_retina_risk_0".equals(tag)) {
            return new ActivityRetinaRiskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_retina_risk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPORT2: {
          if ("layout/activity_support2_0".equals(tag)) {
            return new ActivitySupport2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_support2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMS2: {
          if ("layout/activity_teams_2_0".equals(tag)) {
            return new ActivityTeams2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teams_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACCIONES: {
          if ("layout/activity_transacciones_0".equals(tag)) {
            return new ActivityTransaccionesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transacciones is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKTREATMENTOPTION: {
          if ("layout/check_treatment_option_0".equals(tag)) {
            return new CheckTreatmentOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_treatment_option is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMALLYAINFO: {
          if ("layout/dialog_mallya_info_0".equals(tag)) {
            return new DialogMallyaInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_mallya_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPASSWORD: {
          if ("layout/dialog_password_0".equals(tag)) {
            return new DialogPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREMINDERMEDICATION: {
          if ("layout/dialog_reminder_medication_0".equals(tag)) {
            return new DialogReminderMedicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reminder_medication is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBUYRETINARISKPLAN: {
          if ("layout/fragment_buy_retinarisk_plan_0".equals(tag)) {
            return new FragmentBuyRetinariskPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_retinarisk_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMERETINARISK: {
          if ("layout/fragment_home_retinarisk_0".equals(tag)) {
            return new FragmentHomeRetinariskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_retinarisk is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEEDITION: {
          if ("layout/fragment_profile_edition_0".equals(tag)) {
            return new FragmentProfileEditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_edition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRETINARISKFORMULARY: {
          if ("layout/fragment_retinarisk_formulary_0".equals(tag)) {
            return new FragmentRetinariskFormularyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_retinarisk_formulary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTREATMENT: {
          if ("layout/fragment_treatment_0".equals(tag)) {
            return new FragmentTreatmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_treatment is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEPROFILE: {
          if ("layout/include_profile_0".equals(tag)) {
            return new IncludeProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTACHMENT: {
          if ("layout/item_attachment_0".equals(tag)) {
            return new ItemAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attachment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOCTOR: {
          if ("layout/item_doctor_0".equals(tag)) {
            return new ItemDoctorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_doctor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRETINARISK: {
          if ("layout/item_retina_risk_0".equals(tag)) {
            return new ItemRetinaRiskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_retina_risk is invalid. Received: " + tag);
        }
        // Every case either returns or throws, so no case falls through to the next one and
        // control never leaves the switch normally for a code that has a case.
        case  LAYOUT_MEDICATIONITEM: {
          if ("layout/medication_item_0".equals(tag)) {
            return new MedicationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for medication_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id was unknown, i.e. the lookup gave 0, or when a positive code has no
    // case in the switch.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. Every path that does not throw ends in
   * null, so no binding is ever built here; the only effect for a known layout is the tag check on
   * the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early here means views[0] below always exists, and an empty or null array yields
    // null even for a known layout id.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other entries of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Known and unknown layouts alike end here when no exception was thrown.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a tag such as "layout/item_doctor_0" to
   * R.layout.item_doctor. Returns 0 for a null tag or for any string that is not one of the
   * registered keys.
   */
  @Override
  public int getLayoutId(String tag) {
    // Answers 0 at once for a null tag; HashMap permits a null key, so the lookup would also find
    // nothing, and the guard only skips it.
    if (tag == null) {
      return 0;
    }
    // Match is exact, case-sensitive string equality, so "layout/item_doctor" without the "_0"
    // suffix, or with a different suffix, returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, since converting a null Integer to int would throw
    // a NullPointerException; 0 then serves as the same "not ours" signal the lookup table uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name: 0 gives "_all" and 1 gives "doctor". SparseArray.get returns
   * null for a missing key, so any other id, negative ones included, yields null rather than an
   * exception.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding the mapper of the data-binding library's baseAdapters
   * package, so requests this class answers with null or 0 can also be put to that mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper instance is created on every call; nothing is cached in a field here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-name table. Java initializes a nested class only on first use, so this
   * array is built on the first convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are small variable ids, not resource ids; two entries are put below, matching the
     * initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is bound to the name "_all".
      sKeys.put(0, "_all");
      // Id 1 is the only other entry; any id above 1 has no name in this table.
      sKeys.put(1, "doctor");
    }
  }

  /**
   * Holder for the tag-to-resource table, built on the first getLayoutId call. Each key must be
   * the same literal that the matching case in getDataBinder compares against, or a tag could
   * resolve here and still be rejected there.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings and values are R.layout ids, the reverse direction of
     * INTERNAL_LAYOUT_ID_LOOKUP, which goes from resource id to internal code.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Each key is "layout/" plus the layout name plus "_0"; for activity_calculadora_cardio that
      // gives "layout/activity_calculadora_cardio_0".
      sKeys.put("layout/activity_calculadora_cardio_0", R.layout.activity_calculadora_cardio);
      sKeys.put("layout/activity_calculadora_glumerular_0", R.layout.activity_calculadora_glumerular);
      sKeys.put("layout/activity_calculadora_imc_0", R.layout.activity_calculadora_imc);
      sKeys.put("layout/activity_calculadoras_0", R.layout.activity_calculadoras);
      sKeys.put("layout/activity_choose_pharmacy_0", R.layout.activity_choose_pharmacy);
      sKeys.put("layout/activity_cita_0", R.layout.activity_cita);
      sKeys.put("layout/activity_compra_medicacion_0", R.layout.activity_compra_medicacion);
      sKeys.put("layout/activity_farmacos_0", R.layout.activity_farmacos);
      sKeys.put("layout/activity_freestyle_0", R.layout.activity_freestyle);
      sKeys.put("layout/activity_freestyle_one_0", R.layout.activity_freestyle_one);
      sKeys.put("layout/activity_freestyle_three_0", R.layout.activity_freestyle_three);
      sKeys.put("layout/activity_freestyle_two_0", R.layout.activity_freestyle_two);
      sKeys.put("layout/activity_insulines_mallya_0", R.layout.activity_insulines_mallya);
      sKeys.put("layout/activity_producto_0", R.layout.activity_producto);
      sKeys.put("layout/activity_retina_risk_0", R.layout.activity_retina_risk);
      sKeys.put("layout/activity_support2_0", R.layout.activity_support2);
      sKeys.put("layout/activity_teams_2_0", R.layout.activity_teams_2);
      sKeys.put("layout/activity_transacciones_0", R.layout.activity_transacciones);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/check_treatment_option_0", R.layout.check_treatment_option);
      sKeys.put("layout/dialog_mallya_info_0", R.layout.dialog_mallya_info);
      sKeys.put("layout/dialog_password_0", R.layout.dialog_password);
      sKeys.put("layout/dialog_reminder_medication_0", R.layout.dialog_reminder_medication);
      sKeys.put("layout/fragment_buy_retinarisk_plan_0", R.layout.fragment_buy_retinarisk_plan);
      sKeys.put("layout/fragment_home_retinarisk_0", R.layout.fragment_home_retinarisk);
      sKeys.put("layout/fragment_profile_edition_0", R.layout.fragment_profile_edition);
      sKeys.put("layout/fragment_retinarisk_formulary_0", R.layout.fragment_retinarisk_formulary);
      sKeys.put("layout/fragment_treatment_0", R.layout.fragment_treatment);
      sKeys.put("layout/include_profile_0", R.layout.include_profile);
      sKeys.put("layout/item_attachment_0", R.layout.item_attachment);
      sKeys.put("layout/item_doctor_0", R.layout.item_doctor);
      sKeys.put("layout/item_retina_risk_0", R.layout.item_retina_risk);
      // A layout added to INTERNAL_LAYOUT_ID_LOOKUP but not here can be bound by getDataBinder,
      // while getLayoutId returns 0 for its tag.
      sKeys.put("layout/medication_item_0", R.layout.medication_item);
    }
  }
}
