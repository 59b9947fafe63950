-- 示例数据：一个应用(gatewayAppId=demo-app，秘钥1234567890abcdef)及其授权的API，后端为 localhost:9000 的后端服务替身

REPLACE INTO tb_gateway_application (tbga_id, tbga_uuid, tbga_name, tbga_app_key, tbga_app_secret, tbga_status)
VALUES (1, 'demo-app', '示例应用', 'demo-key', '1234567890abcdef', 1);

REPLACE INTO tb_gateway_api (tbga_id, tbga_name, tbga_method, tbga_path, tbga_service_path, tbga_param_type, tbaa_service_protocol, tbga_service_address, tbga_time_out, tbga_status) VALUES
(1, '查询',          'GET',    '/demo/get',         '/echo/get',         'application/x-www-form-urlencoded;charset=utf-8', 'http', 'localhost:9000', 10, 1),
(2, '新增(json)',    'POST',   '/demo/post-json',   '/echo/post-json',   'application/json;charset=utf-8',                  'http', 'localhost:9000', 10, 1),
(3, '新增(form)',    'POST',   '/demo/post-form',   '/echo/post-form',   'application/x-www-form-urlencoded;charset=utf-8', 'http', 'localhost:9000', 10, 1),
(4, '修改(json)',    'PUT',    '/demo/put-json',    '/echo/put-json',    'application/json;charset=utf-8',                  'http', 'localhost:9000', 10, 1),
(5, '修改(form)',    'PUT',    '/demo/put-form',    '/echo/put-form',    'application/x-www-form-urlencoded;charset=utf-8', 'http', 'localhost:9000', 10, 1),
(6, '删除(json)',    'DELETE', '/demo/delete-json', '/echo/delete-json', 'application/json;charset=utf-8',                  'http', 'localhost:9000', 10, 1),
(7, '删除(form)',    'DELETE', '/demo/delete-form', '/echo/delete-form', 'application/x-www-form-urlencoded;charset=utf-8', 'http', 'localhost:9000', 10, 1),
(8, '上传文件',      'POST',   '/demo/upload',      '/echo/upload',      'multipart/form-data',                             'http', 'localhost:9000', 10, 1);

REPLACE INTO tb_application_auth (tbaa_id, tbaa_app_id, tbaa_api_id, tbaa_status) VALUES
(1, 1, 1, 1), (2, 1, 2, 1), (3, 1, 3, 1), (4, 1, 4, 1), (5, 1, 5, 1), (6, 1, 6, 1), (7, 1, 7, 1), (8, 1, 8, 1);
