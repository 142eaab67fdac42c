package com.Brasaza.TramiteRapidito;

public final class R {
    private R() {}

    public static final class color {
        public static int          auxiliary = 2131034141;
        public static int          black = 2131034146;
        public static int          buton = 2131034153;
        public static int          ic_tramite_rapidito_background = 2131034221;
        public static int          primary_blue = 2131034878;
        public static int          purple_200 = 2131034887;
        public static int          purple_500 = 2131034888;
        public static int          purple_700 = 2131034889;
        public static int          second_blue = 2131034892;
        public static int          subTitle_blue = 2131034897;
        public static int          teal_200 = 2131034904;
        public static int          teal_700 = 2131034905;
        public static int          title_blue = 2131034906;
        public static int          urgent_red = 2131034909;
        public static int          white = 2131034910;
        private color() {}
    }

    public static final class drawable {
        public static int          button_rounded = 2131165314;
        public static int          cambiar_archivo_24 = 2131165315;
        public static int          carrito_icon = 2131165316;
        public static int          circle_background = 2131165317;
        public static int          comentarios_icon = 2131165318;
        public static int          contrasenia_icon = 2131165338;
        public static int          correo_icon = 2131165339;
        public static int          edit_texted = 2131165345;
        public static int          eliminar_archivo_24 = 2131165346;
        public static int          enviar_icon_24 = 2131165347;
        public static int          exclamacion_icon_24 = 2131165348;
        public static int          flecha_regresar_icon_24 = 2131165349;
        public static int          home_icon = 2131165352;
        public static int          ic_launcher_background = 2131165363;
        public static int          ic_launcher_foreground = 2131165364;
        public static int          icon_001 = 2131165373;
        public static int          icon_002 = 2131165374;
        public static int          icon_003 = 2131165375;
        public static int          icon_004 = 2131165376;
        public static int          icon_005 = 2131165377;
        public static int          icon_006 = 2131165378;
        public static int          icon_007 = 2131165379;
        public static int          icon_008 = 2131165380;
        public static int          icon_009 = 2131165381;
        public static int          icon_010 = 2131165382;
        public static int          icon_011 = 2131165383;
        public static int          icon_012 = 2131165384;
        public static int          icon_013 = 2131165385;
        public static int          icon_014 = 2131165386;
        public static int          icon_no_visible = 2131165387;
        public static int          icon_usuario_frg = 2131165388;
        public static int          icon_visible = 2131165389;
        public static int          informacion_icono = 2131165391;
        public static int          logout_icon = 2131165392;
        public static int          mensaje_icon_24 = 2131165414;
        public static int          mensaje_urgente_icon_24 = 2131165415;
        public static int          mostrar_archivo_icon_24 = 2131165416;
        public static int          mostrar_icon = 2131165417;
        public static int          notificacion_icon_24 = 2131165456;
        public static int          ocultar_icon = 2131165470;
        public static int          rounded_corner_emisor = 2131165471;
        public static int          rounded_corner_receptor = 2131165472;
        public static int          servicios = 2131165473;
        public static int          subir_archivo_24 = 2131165474;
        public static int          telefono_icon_24 = 2131165475;
        public static int          tramite_rapidito_logo = 2131165479;
        public static int          user_100_icon = 2131165480;
        public static int          user_icon = 2131165481;
        private drawable() {}
    }

    public static final class id {
        public static int          btmNavView = 2131230820;
        public static int          btnActualizarArchivo = 2131230821;
        public static int          btnCallForRequirementFile = 2131230822;
        public static int          btnCallForRequisitosServPres = 2131230823;
        public static int          btnCallForSubirPagoActivity = 2131230824;
        public static int          btnCambiarArchivo = 2131230825;
        public static int          btnCancelar = 2131230826;
        public static int          btnCloseActivity = 2131230827;
        public static int          btnCloseActivityForChatPresupuestoServicio = 2131230828;
        public static int          btnCloseActivityForMensajesRequisitos = 2131230829;
        public static int          btnCloseActivityForNewPassword = 2131230830;
        public static int          btnCloseActivityForRecover = 2131230831;
        public static int          btnCloseActivityForRegister = 2131230832;
        public static int          btnCloseActivityForRequisitoServPres = 2131230833;
        public static int          btnCloseActivityForSubirPagoActivity = 2131230834;
        public static int          btnCloseActivityForValidateEmail = 2131230835;
        public static int          btnComunicacionRequisito = 2131230836;
        public static int          btnEliminarArchivo = 2131230837;
        public static int          btnEliminarArchivoVoucher = 2131230838;
        public static int          btnEnviarMensajeParaPresupuesto = 2131230839;
        public static int          btnEnviarMensajeParaRequisito = 2131230840;
        public static int          btnEstado = 2131230841;
        public static int          btnLogOut = 2131230842;
        public static int          btnLogin = 2131230843;
        public static int          btnMostrarArchivo = 2131230844;
        public static int          btnMostrarArchivoForItemRequirement = 2131230845;
        public static int          btnNewPass = 2131230846;
        public static int          btnPagarPresupuesto = 2131230847;
        public static int          btnRecUser = 2131230848;
        public static int          btnRecover = 2131230849;
        public static int          btnRegister = 2131230850;
        public static int          btnSolServ = 2131230851;
        public static int          btnSubirArchivo = 2131230852;
        public static int          btnSubirVoucher = 2131230853;
        public static int          btnTerminarEnvioArchivos = 2131230854;
        public static int          btnValEmail = 2131230855;
        public static int          btnVerArchivoVoucher = 2131230856;
        public static int          btnVerEstado = 2131230857;
        public static int          descDetallServ = 2131230906;
        public static int          edTextEmail = 2131230933;
        public static int          edTextLastName = 2131230934;
        public static int          edTextName = 2131230935;
        public static int          edTextPass = 2131230936;
        public static int          edTextRecEmail = 2131230937;
        public static int          edTextRecPass = 2131230938;
        public static int          edTextValEmail = 2131230939;
        public static int          edTextValPass = 2131230940;
        public static int          edTextValRecPass = 2131230941;
        public static int          edTxtMensajeParaPresupuesto = 2131230942;
        public static int          edTxtMensajeParaRequisito = 2131230943;
        public static int          edTxtTelephone = 2131230944;
        public static int          estPresupuesto = 2131230955;
        public static int          imageView = 2131230998;
        public static int          imageView2 = 2131230999;
        public static int          imgIconServ = 2131231000;
        public static int          imgInfoIcon = 2131231001;
        public static int          imgMessageIcon = 2131231002;
        public static int          imgUserIcon = 2131231003;
        public static int          importePrecioNotarial = 2131231005;
        public static int          importePrecioServicio = 2131231006;
        public static int          importeTotalPresupuesto = 2131231007;
        public static int          layoutEnviarMensajeParaPresupuesto = 2131231020;
        public static int          layoutEnviarMensajeParaRequisito = 2131231021;
        public static int          logoTramite = 2131231031;
        public static int          main = 2131231033;
        public static int          messageIconContainer = 2131231060;
        public static int          navCart = 2131231094;
        public static int          navComunication = 2131231095;
        public static int          navHome = 2131231096;
        public static int          navHostFragment = 2131231097;
        public static int          navUser = 2131231098;
        public static int          nomService = 2131231111;
        public static int          nombreServ = 2131231112;
        public static int          precioServ = 2131231156;
        public static int          progressBar = 2131231158;
        public static int          progressBarForItemRequirement = 2131231159;
        public static int          progressBarSubirPago = 2131231160;
        public static int          recyclerServices = 2131231166;
        public static int          recyclerViewArchivosVoucher = 2131231167;
        public static int          recyclerViewComunicaciones = 2131231168;
        public static int          recyclerViewComunicationBudget = 2131231169;
        public static int          recyclerViewComunicationRequirement = 2131231170;
        public static int          recyclerViewPresupuestos = 2131231171;
        public static int          recyclerViewRequisitos = 2131231172;
        public static int          recyclerViewRequisitosDelPresupuesto = 2131231173;
        public static int          recyclerViewRequisitosDelServicioDelPresupuesto = 2131231174;
        public static int          textView11 = 2131231265;
        public static int          txtComentarioPresupuesto = 2131231295;
        public static int          txtComentarioRequisito = 2131231296;
        public static int          txtDescServ = 2131231297;
        public static int          txtFechaMensajePresupuesto = 2131231298;
        public static int          txtFechaMensajeRequisito = 2131231299;
        public static int          txtNameArchivo = 2131231300;
        public static int          txtNameRequisito = 2131231301;
        public static int          txtNombreArchivo = 2131231302;
        public static int          txtNombreRequisito = 2131231303;
        public static int          txtRequi = 2131231304;
        public static int          txtRequisito = 2131231305;
        public static int          txtSubiendo = 2131231306;
        public static int          txtViewEstado = 2131231307;
        public static int          txtViewImporte = 2131231308;
        public static int          txtViewLastNameUser = 2131231309;
        public static int          txtViewNameUser = 2131231310;
        public static int          txtViewPrecioNotarial = 2131231311;
        public static int          txtViewPrecioTotalPresupuesto = 2131231312;
        public static int          txtViewWlc = 2131231313;
        public static int          txtVwConfirmarContraseña = 2131231314;
        public static int          txtVwContrasenaLogin = 2131231315;
        public static int          txtVwEmailLogin = 2131231316;
        public static int          txtVwEmailVerificarRegister = 2131231317;
        public static int          txtVwIngreseEmail = 2131231318;
        public static int          txtVwLastName = 2131231319;
        public static int          txtVwName = 2131231320;
        public static int          txtVwNoPresentaTramite = 2131231321;
        public static int          txtVwNombreArchivoVoucher = 2131231322;
        public static int          txtVwNuevaContraseña = 2131231323;
        public static int          txtVwPassword = 2131231324;
        public static int          txtVwRepeatPassword = 2131231325;
        public static int          txtVwSubirVoucher = 2131231326;
        public static int          txtVwTelephone = 2131231327;
        public static int          unreadMessageCount = 2131231331;
        public static int          unreadMessageCountRequirementForComment = 2131231332;
        private id() {}
    }

    public static final class layout {
        public static int          activity_chat_presupuesto_servicio = 2131427356;
        public static int          activity_home = 2131427357;
        public static int          activity_login = 2131427358;
        public static int          activity_mensajes_requisitos = 2131427359;
        public static int          activity_new_password = 2131427360;
        public static int          activity_recover = 2131427361;
        public static int          activity_register = 2131427362;
        public static int          activity_requirement_file = 2131427363;
        public static int          activity_requisitos_serv_pres = 2131427364;
        public static int          activity_subir_pago = 2131427365;
        public static int          activity_validate_email = 2131427366;
        public static int          dialog_vista_previa_requisito = 2131427383;
        public static int          fragment_budget = 2131427384;
        public static int          fragment_comunication = 2131427385;
        public static int          fragment_home = 2131427386;
        public static int          fragment_user = 2131427387;
        public static int          item_budget_client = 2131427390;
        public static int          item_comentario_cliente_presupuesto = 2131427391;
        public static int          item_comentario_cliente_requisito = 2131427392;
        public static int          item_comentario_sistema_presupuesto = 2131427393;
        public static int          item_comentario_sistema_requisito = 2131427394;
        public static int          item_preview_requirement = 2131427395;
        public static int          item_requirement = 2131427396;
        public static int          item_requirement_for_comment = 2131427397;
        public static int          item_service = 2131427398;
        public static int          item_subir_pago = 2131427399;
        private layout() {}
    }

    public static final class menu {
        public static int          bottom_navigation_menu = 2131558400;
        private menu() {}
    }

    public static final class mipmap {
        public static int          ic_launcher = 2131623936;
        public static int          ic_launcher_round = 2131623937;
        public static int          ic_tramite_rapidito = 2131623938;
        public static int          ic_tramite_rapidito_foreground = 2131623939;
        public static int          ic_tramite_rapidito_round = 2131623940;
        private mipmap() {}
    }

    public static final class string {
        public static int          app_name = 2131755036;
        public static int          cambiar = 2131755051;
        public static int          default_notification_channel_id = 2131755074;
        public static int          eliminar = 2131755075;
        public static int          hello_blank_fragment = 2131755081;
        public static int          msg_token_ftm = 2131755123;
        public static int          nombrerequsito = 2131755186;
        public static int          subirarchivo = 2131755199;
        private string() {}
    }

    public static final class style {
        public static int          Theme_TramiteRapidito = 2131821172;
        private style() {}
    }

    public static final class xml {
        public static int          backup_rules = 2131951616;
        public static int          data_extraction_rules = 2131951617;
        public static int          file_paths = 2131951618;
        public static int          network_security_config = 2131951619;
        private xml() {}
    }
}
